package app.timeline

/**
 * One entry of a [Group]. No file reads a member of it.
 */
class Entry
