/*
 * Models a slide start or end marker; it passes true to MetadataEntry.
 */
package playback

/** A slide marker of a recording ("slide" metadata); PlaybackMetadata calls it SlideMetadata. */
data class ChatAudienceItem(
    val slide: Slide,
) : MetadataEntry(true) {
    enum class Slide { START, END }
}

typealias SlideMetadata = ChatAudienceItem
