/*
 * Matches only QaAnswerItem entries; the list and position are not consulted.
 */
package app.qa.ui

class AnswerItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is QaAnswerItem
}
