/*
 * Tests that read playback data for the current class over REST. enterRoom logs in, opens the room
 * on SchoolServer and writes CurrentMeetingData into SessionConnectionState.
 * CurrentMeetingRepository passes that data on to PlaybackHistoryUseCase and
 * PlaybackInviteLinksRepository; without it, the same calls give an empty history and a null link.
 * The engagement test builds the app's AppComponent instead, runs the playback engagements daemon
 * in a scope whose handler collects uncaught failures, and pushes Playback values into the host
 * state. It then polls the engagement repository's pending list for switchRecording entries.
 */
package app.playback

import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.auth.GenericLoginUseCase
import app.injection.AppComponent
import app.meeting.event.CurrentMeetingData
import app.network.api.AndroidApiPlaybackUseCase
import app.network.api.RestClient
import app.playback.repository.PlaybackInviteLinksRepository
import app.playback2.UrlSettings
import app.remote.PlaybackApi
import app.videoclip.FileVideoClip
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playback.Playback
import playback.PlaybackMetadata
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer

/** The playback room's recordings list and its invite link (load, reset) against the stand-in server, and the engagements its recordings send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackRoomTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    /**
     * The URL is saved at construction, so the playback API built next talks to this server.
     */
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }
    private val classApi = AndroidApiPlaybackUseCase(rest.savedUrl, rest.retrofit.create(PlaybackApi::class.java), rest.gson)
    private val session = SessionConnectionState()
    /**
     * meeting reads the current room from session, so what enterRoom writes into
     * session.sessionData is what the playback calls see.
     */
    private val meeting = CurrentMeetingRepository(session)

    @After
    fun stop() = server.stop()

    private fun enterRoom() = runBlocking {
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, null, null, null)
        val room = server.instructor.openRoom(school, bio)
        // The meeting data carries the class id, the room name and the opened room's id; the other
        // string and boolean arguments are fixed values that no test asserts on.
        session.sessionData.value = CurrentMeetingData(bio.id, "t", bio.roomName, room.roomId, SEATING, true, "s")
    }

    @Test
    fun historyListsTheRoomsRecordings() = runBlocking {
        // The recording is added before enterRoom, so it already exists when the history is
        // loaded.
        server.addRecording(school, bio, "Week 1", "https://media.example/w1.mp4", "Prof. Oak")
        enterRoom()

        val history = PlaybackHistoryUseCase(classApi, meeting).loadHistory()

        // Only names are compared: one entry for the one recording added to this class.
        assertEquals(listOf("Week 1"), history.map { it.recordingName })
    }

    @Test
    fun inviteLinkLoadsAndResetGivesANewStoredLink() = runBlocking {
        enterRoom()
        val links = PlaybackInviteLinksRepository(classApi, meeting)

        links.load()
        // The !! holds because load must have set a link; that link has to contain the class's
        // shortToken as a path segment.
        val first = links.inviteLinks.value!!
        assertTrue(first.link.contains("/${bio.shortToken}/"))
        // resetLinks replaces the stored link; the new one must differ from the first but keep the
        // same shortToken segment.
        links.resetLinks()
        val second = links.inviteLinks.value!!

        assertNotEquals(first.link, second.link)
        assertTrue(second.link.contains("/${bio.shortToken}/"))
    }

    @Test
    fun withoutAClassTheLinksAndHistoryAreEmpty() = runBlocking {
        // Login only: no CurrentMeetingData is written, so the meeting repository has no current
        // class.
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, null, null, null)
        val links = PlaybackInviteLinksRepository(classApi, meeting)

        links.load()

        // With no class, load leaves the link null and the history comes back as an empty list
        // instead of an error.
        assertNull(links.inviteLinks.value)
        assertEquals(emptyList<Any>(), PlaybackHistoryUseCase(classApi, meeting).loadHistory())
    }

    /** Recordings whose metadata has no recordingStarted entry: pausing one at 1.5x sends nothing and kills nothing, so the next recording is still reported. */
    @Test
    fun engagementsGoOnAfterPausingARecordingWhoseMetadataHasNoRecordingStart() = runBlocking {
        // A full AppComponent gives the engagement repository, daemon, parser and host state the
        // same wiring they have in the app.
        val app = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val engagements = app.engagementRepositoryProvider.get()
        val failures = CopyOnWriteArrayList<Throwable>()
        // Exceptions thrown inside the daemon's coroutines go into failures instead of escaping;
        // the test expects the list to stay empty.
        val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> failures += e })
        app.playbackEngagementsDaemonProvider.get().execute(scope)
        // Built from WHITEBOARD_ONLY, so this metadata has no recordingStarted entry.
        val metadata = PlaybackMetadata(app.metadataParserProvider.get().parseMetadata("", WHITEBOARD_ONLY, 0))
        // Each call replaces the host state, which the daemon observes. For example, play(1, …)
        // publishes recording 1 with second id 101 and the media URL ending w1.mp4.
        fun play(recording: Int, paused: Boolean, rate: Float) {
            val clip = FileVideoClip("https://media.example/w$recording.mp4", false, paused, 4_000, 1f, rate, null, ann.email)
            app.playbackHostStateProvider.get().hostState.value = Playback(recording, recording + 100, metadata, clip, false)
        }
        // True once pending holds a switchRecording entry whose recordingId option equals id. The
        // check locks on the repository object while the daemon works on Dispatchers.IO.
        val switchedTo = { id: String -> synchronized(engagements) { engagements.pending.any { it.data.subType == "switchRecording" && it.data.options["recordingId"] == id } } }

        play(1, paused = false, rate = 1f)
        // Recording 1 must be reported within 5 s, or the test fails here.
        withTimeout(5_000) { while (!switchedTo("1")) delay(50) }
        play(1, paused = true, rate = 1.5f)
        // Gives the daemon 500 ms to handle the paused 1.5x state before the switch to recording
        // 2.
        delay(500)
        play(2, paused = false, rate = 1f)
        // withTimeoutOrNull does not throw if the switch never appears; the scope is cancelled
        // first and the assertions below report the result.
        withTimeoutOrNull(5_000) { while (!switchedTo("2")) delay(50) }
        scope.cancel()

        // An empty list means the daemon threw nothing while handling the pause.
        assertEquals(emptyList<Throwable>(), failures)
        assertTrue(switchedTo("2"))
    }

    private companion object {
        /** Metadata as the server stores it: a whiteboard opened at 1 s, no recordingStarted entry. */
        const val WHITEBOARD_ONLY = """{"1000":{"whiteboards":{"status":"opened","data":{"whiteboardSetId":"wb-1","mode":"draw"}}}}"""

        /**
         * The seating strategy passed into CurrentMeetingData by enterRoom.
         */
        val SEATING: SeatingStrategy = SeatingStrategy.UnrestrictedVtgStrategy
    }
}
