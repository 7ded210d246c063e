/*
 * Matches only QaQuestionItem entries; the list and position are not consulted.
 */
package app.qa.ui

class QuestionItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is QaQuestionItem
}
