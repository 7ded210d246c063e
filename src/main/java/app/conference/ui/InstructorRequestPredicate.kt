/*
 * Matches list items that are InstructorRequestItem; the list and position are not read.
 */
package app.conference.ui

class InstructorRequestPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is InstructorRequestItem
    }
}
