package app.debugui

import kotlin.jvm.functions.Function0

/**
 * Pairs a dialog label with the action run when it is chosen.
 */
class DebugMenuItem(val label:String,val action: Function0<Unit>)
