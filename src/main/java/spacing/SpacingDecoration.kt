package spacing

/** PollView's name for the list spacing decoration. */
typealias SpacingDecoration = decorations.SpaceItemDecoration
