/*
 * Joins a class member to a class on SchoolServer over the class socket and wires
 * VideoPlaybackHandler to VideoClipRepository. It then checks that the instructor's play and stop
 * commands show up in the repository's clipFlow. A YouTube link yields a YouTubeVideoClip with the
 * link unchanged, and a STOP state clears the flow to null. A served file yields a FileVideoClip
 * once the mapper's redirect lookup through ProfileApi has run.
 */
package app.clip

import app.download.joinClassRoom
import app.download.testSocket

import androidx.test.core.app.ApplicationProvider
import app.playback2.UrlSettings
import app.clip.mapping.VideoClipEntityMapper
import app.download.ServerConnectionRepository
import app.listeners2.ListenerRegistry
import app.network.api.AndroidApiRedirectUseCase
import app.network.api.RestClient
import app.remote.ProfileApi
import app.videoclip.FileVideoClip
import app.videoclip.YouTubeVideoClip
import clip.repository.VideoClipRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoClipTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    /**
     * start returns the server's link. RestClient is pointed at it, and the class socket connects
     * to the part before its last slash.
     */
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }
    /**
     * Handler work runs on this scope. SupervisorJob keeps one failed child from cancelling the
     * others, and stop cancels the scope after the opened sockets are disconnected.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val opened = mutableListOf<ServerConnectionRepository>()

    @After
    fun stop() {
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    private suspend fun joinClass(): ServerConnectionRepository =
        testSocket("class", "clip-test").also { opened += it }.joinClassRoom(link.substringBeforeLast('/'), biology.roomId, ann.email)

    @Test
    fun instructorClipsReachTheClipRepositoryAsYouTubeOrFileAndStopClearsIt() = runBlocking {
        withTimeout(30_000) {
            val socket = joinClass()
            val repository = VideoClipRepository(VideoClipEntityMapper(AndroidApiRedirectUseCase(rest.retrofit.create(ProfileApi::class.java))))
            // The handler is started before the instructor opens the room, so every command below
            // is sent after it is running.
            VideoPlaybackHandler(ClassEventsUseCase(ListenerRegistry(socket), SwitchableJsonParser(rest.gson, 1)), rest.gson, repository).execute(scope)
            val room = server.instructor.openRoom(school, biology)

            // A YouTube link is kept as it is, with the instructor's state (not muted).
            server.instructor.playClip(room, "https://youtu.be/abc123")
            // first suspends until a non-null clip is emitted, and the cast fails the test if the
            // link was mapped to another clip type.
            val youtube = repository.clipFlow.first { it != null } as YouTubeVideoClip
            assertEquals("https://youtu.be/abc123", youtube.url)
            assertEquals("instructor", youtube.owner)
            assertFalse(youtube.muted)

            // Stopping the clip (isActive false) clears it.
            server.instructor.playClip(room, "https://youtu.be/abc123", state = "STOP")
            // Waiting for null is the whole check; if the clip is never cleared, the 30-second
            // timeout ends the test.
            repository.clipFlow.first { it == null }

            // A file clip goes through the redirect lookup; a file served without a redirect keeps its own URL.
            val clipUrl = server.fileUrl(school, server.addFile(school, "clip.mp4", ByteArray(16), "video/mp4"))
            server.instructor.playClip(room, clipUrl)
            val file = repository.clipFlow.first { it != null } as FileVideoClip
            assertEquals(clipUrl, file.url)
        }
    }
}
