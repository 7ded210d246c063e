/*
 * Adapter-delegate predicate that claims an item only when it is PlaybackRoomData; the list and
 * position are ignored.
 */
package app.lobby

class IsRoomItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override operator fun invoke(item: Any?, items: List<Any?>, pos: Int): Boolean {
        return item is PlaybackRoomData
    }
}
