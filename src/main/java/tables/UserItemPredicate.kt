/*
 * Matches adapter items that are TableUiUser, ignoring the list and position.
 */
package tables

class UserItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, idx: Int): Boolean = item is TableUiUser
}
