/*
 * A closed set of module content: YouTube modules carry a url and clip modules a link, and both
 * share module, title and assignment.
 */
package playback

import app.playback2.PlaybackAssignment

/** The module content a playback host opened from a self-paced module. */
sealed class PlaybackModule {
    /**
     * Because the class is sealed, a when over PlaybackModule needs only these two cases.
     */
    abstract val module: PlaybackModule2
    abstract val title: String
    abstract val assignment: PlaybackAssignment

    data class YouTubeModule(
        override val module: PlaybackModule2,
        val url: String,
        override val title: String,
        override val assignment: PlaybackAssignment,
    ) : PlaybackModule()

    data class ClipModule(
        override val module: PlaybackModule2,
        val link: String,
        override val title: String,
        override val assignment: PlaybackAssignment,
    ) : PlaybackModule()
}
