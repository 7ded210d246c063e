/*
 * Predicate for a delegate that matches only header items; the list and position are ignored.
 */
package app.background2

object ItemTypeFilter : (Any, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
    return item is BackgroundItem.HeaderItem
  }
}
