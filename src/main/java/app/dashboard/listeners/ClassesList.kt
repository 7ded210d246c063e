/*
 * Holds the mutable list of class entries shown as one list item.
 */
package app.dashboard.listeners

data class ClassesList(
    val items: MutableList<ClassEntryUi>,
)
