/*
 * Adapter type check that matches only NoneItem; the list and position are ignored.
 */
package app.background2

object BackgroundItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(p1: Any, p2: List<Any>, p3: Int): Boolean {
        return p1 is BackgroundItem.NoneItem
    }
}
