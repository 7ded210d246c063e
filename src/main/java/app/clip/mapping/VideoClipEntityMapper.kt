package app.clip.mapping

import app.network.api.SessionApi
import app.videoclip.ClipNotification
import app.videoclip.FileVideoClip
import app.videoclip.VideoClip
import app.videoclip.YouTubeVideoClip
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Holds a one-entry URL cache, so the instance keeps state between calls and isn't meant to be
 * shared by concurrent callers.
 */
class VideoClipEntityMapper(
    private val fileService: SessionApi,
) {
    private var lastFileName: String? = null
    private var cachedClipUrl: String? = null

    // Resolves the URL once per file name; an empty result falls back to the file name itself.
    private suspend fun getFileClipUrl(fileName: String): String {
        // A new file name resets the cache and recurses once; on the second pass the names match,
        // so the recursion stops there.
        if (fileName != lastFileName) {
            lastFileName = fileName
            cachedClipUrl = null
            return getFileClipUrl(fileName)
        }
        cachedClipUrl?.let { clipUrl ->
            return clipUrl.ifEmpty { fileName }
        } ?: let {
            // A null lookup is stored as "", so a failed lookup is cached too and isn't retried
            // until the file name changes.
            val result = fileService.requestSessionId(fileName) ?: ""
            cachedClipUrl = result
            return result.ifEmpty { fileName }
        }
    }

    /**
     * Missing playback fields default to muted, playing, position 0, rate 1.0.
     */
    suspend fun map(videoClip: ClipNotification): VideoClip =
        if (videoClip.isYoutubeLink) {
            val videoState = videoClip.videoState
            YouTubeVideoClip(
                youtubeLink = videoClip.videoClip.owner,
                isMuted = videoState.isMuted ?: true,
                isPaused = videoState.isPaused ?: false,
                fromSec = (videoState.positionSec ?: 0.0f).toFloat(),
                volume = videoState.volume?.roundToInt() ?: 0,
                playbackRate = videoState.playbackRate ?: 1.0f,
                userName = videoClip.ownerUserName,
            )
        } else {
            val videoState = videoClip.videoState
            FileVideoClip(
                sessionId = getFileClipUrl(videoClip.videoClip.owner),
                isMuted = videoState.isMuted ?: true,
                isPaused = videoState.isPaused ?: false,
                fromMillis = ((videoState.positionSec ?: 0.0) * 1000).roundToLong(),
                fromPositionWeight = videoState.volume ?: 0.0f,
                playbackRate = videoState.playbackRate ?: 1.0f,
                null,
                userName = videoClip.ownerUserName,
            )
        }
}
