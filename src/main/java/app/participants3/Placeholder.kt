/*
 * Lists the shared content kinds that the floating window replaces with a labelled tile.
 */
package app.participants3

/**
 * A shared content kind shown as a labelled tile in the floating (background) window instead of
 * its content: BackgroundPlaceholderManager names each one.
 */
enum class Placeholder {
    PDF,
    DOC,
    MIRO,
    VIDEO_CLIP,
    YOUTUBE_CLIP,
    CLASS_WHITEBOARD,
    TABLE_WHITEBOARD,
}
