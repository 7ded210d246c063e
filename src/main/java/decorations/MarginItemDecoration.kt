package decorations

/** The chat list's spacing between rows (vertical, horizontal). */
typealias MarginItemDecoration = SpaceItemDecoration
