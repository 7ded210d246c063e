/*
 * Menu row that pairs a fixed label with the no-argument action showMenu runs when the row is
 * chosen.
 */
package app.debugui


class DebugMenuItem(val label:String,@JvmField val action: Function0<Unit>)
