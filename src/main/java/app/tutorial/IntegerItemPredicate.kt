/*
 * Matches any item that is an Integer, ignoring the list and position.
 */
package app.tutorial

class IntegerItemPredicate : Function3<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is Integer
    }
}
