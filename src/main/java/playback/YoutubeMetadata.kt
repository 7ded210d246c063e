package playback

import app.videoclip.YouTubeVideoClip

/** A YouTube clip state at time ts; youtube is null when the clip was stopped. */
data class YoutubeMetadata(
    val youtube: YouTubeVideoClip?,
    val changed: Boolean,
    val ts: Long,
) : MetadataEntry(changed)
