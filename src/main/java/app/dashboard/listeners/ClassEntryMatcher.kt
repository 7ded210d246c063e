package app.dashboard.listeners

/**
 * Matches list items that are rendered as [ClassEntryUi].
 */
class ClassEntryMatcher : (Any?, List<*>, Int) -> Boolean {
    /**
     * Only the item's type counts; the list and position are ignored.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is ClassEntryUi
}
