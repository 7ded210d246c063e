package app.qa.ui

/**
 * Lets the delegate accept only QaThreadUi entries; index and list are ignored.
 */
class IsThreadUiPredicate : Function3<Any, MutableList<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: MutableList<Any>, index: Int): Boolean = item is QaThreadUi
}
