/*
 * A daemon task, always enabled, that registers one PLAY_VIDEO listener with the class events use
 * case when it executes. The listener parses each event's body with Gson into a ClipNotification,
 * and only non-null results are passed to the clip repository.
 */
package app.clip

import app.daemon.DaemonTask
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.videoclip.ClipNotification
import clip.repository.VideoClipRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import socket.eventListener
import socket.toListener
import usecase.ClassEventsUseCase

/**
 * Listens to the class socket's PLAY_VIDEO notifications (parsed from their JSON body) and
 * hands each one to the clip repository; a payload that does not parse is ignored.
 */
class VideoPlaybackHandler(
    private val dispatcher: ClassEventsUseCase,
    private val gson: Gson,
    private val videoClipRepository: VideoClipRepository,
) : DaemonTask {
    override fun isEnabled(): Boolean = true

    override suspend fun execute(scope: CoroutineScope) {
        val clipParser = object : SocketEventParser<ClipNotification?> {
            // Gson returns null for an empty body, and onPlayVideo then does nothing.
            override fun parse(data: SocketEventData): ClipNotification? = gson.fromJson(data.contentReader(), ClipNotification::class.java)
        }
        // The listener is created in the scope passed to execute.
        val playVideoListener = scope.eventListener(clipParser) { clip -> onPlayVideo(clip) }
        dispatcher.publishEvents(listOf(PlayVideoCommand.PLAY_VIDEO.toListener(playVideoListener)), false)
    }

    suspend fun onPlayVideo(clip: ClipNotification?) {
        // The repository is called only when clip is not null.
        clip?.let { videoClipRepository.onPlayVideo(it) }
    }
}
