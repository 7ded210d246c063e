/*
 * Turns a clip notification into a YouTube clip or a file clip, filling absent playback fields
 * with defaults. File clips resolve their URL through the session API. The last file name and its
 * result are kept in two fields shared across map calls.
 */
package app.clip.mapping

import app.network.api.SessionApi
import app.videoclip.ClipNotification
import app.videoclip.FileVideoClip
import app.videoclip.VideoClip
import app.videoclip.YouTubeVideoClip
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class VideoClipEntityMapper(
    private val fileService: SessionApi,
) {
    /**
     * Only the latest name is kept, so alternating between two files repeats the lookup on each
     * switch.
     */
    private var lastFileName: String? = null
    /**
     * Null means not yet looked up; an empty string means the lookup found nothing and is not
     * retried.
     */
    private var cachedClipUrl: String? = null

    // Resolves the URL once per file name; an empty result falls back to the file name itself.
    private suspend fun getFileClipUrl(fileName: String): String {
        if (fileName != lastFileName) {
            lastFileName = fileName
            cachedClipUrl = null
            // After the reset the name matches and the cache is null, so the recursive call
            // performs the lookup.
            return getFileClipUrl(fileName)
        }
        cachedClipUrl?.let { clipUrl ->
            return clipUrl.ifEmpty { fileName }
        } ?: let {
            val result = fileService.getRedirectUrl(fileName) ?: ""
            cachedClipUrl = result
            return result.ifEmpty { fileName }
        }
    }

    suspend fun map(videoClip: ClipNotification): VideoClip =
        if (videoClip.isYoutubeLink) {
            val videoState = videoClip.videoState ?: ClipNotification.VideoState()
            YouTubeVideoClip(
                url = videoClip.videoClip?.url ?: "",
                muted = videoState.muted ?: true,
                paused = videoState.paused ?: false,
                position = (videoState.position ?: 0.0).toFloat(),
                volume = videoState.volume?.roundToInt() ?: 0,
                playbackRate = videoState.playbackRate ?: 1.0f,
                owner = videoClip.ownerUserName ?: "",
            )
        } else {
            val videoState = videoClip.videoState ?: ClipNotification.VideoState()
            // Seconds become milliseconds, e.g. 2.5 becomes 2500, and the volume stays a float
            // where the YouTube branch rounds it to an int.
            FileVideoClip(
                url = getFileClipUrl(videoClip.videoClip?.url ?: ""),
                muted = videoState.muted ?: true,
                paused = videoState.paused ?: false,
                positionMs = ((videoState.position ?: 0.0) * 1000).roundToLong(),
                volume = videoState.volume ?: 0.0f,
                playbackRate = videoState.playbackRate ?: 1.0f,
                subtitle = null,
                owner = videoClip.ownerUserName ?: "",
            )
        }
}
