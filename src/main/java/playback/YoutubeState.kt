package playback

/** The player state of the module clip a playback host opened (YouTube or file clip). */
data class YoutubeState(
    val visible: Boolean,
    val position: Float,
    val paused: Boolean,
    val videoId: Int,
    val muted: Boolean,
    val videoUrl: String,
    val showYoutube: Boolean,
    val isPip: Boolean,
)
