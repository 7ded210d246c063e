package decorations

/** [SpaceItemDecoration] with the same space on every side of an item. */
fun SpacingItemDecoration(space: Int) = SpaceItemDecoration(space, space)

/** [SpaceItemDecoration] under the name the playback screen builds it by. */
fun SpacingItemDecoration(vertical: Int, horizontal: Int) = SpaceItemDecoration(vertical, horizontal)
