/*
 * Matches adapter items that are QaThreadUi, ignoring the list and position.
 */
package app.qa.ui

class IsThreadUiPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, index: Int): Boolean = item is QaThreadUi
}
