package app.playback

import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.auth.GenericLoginUseCase
import app.meeting.event.CurrentMeetingData
import app.network.api.AndroidApiPlaybackUseCase
import app.network.api.RestClient
import app.playback.repository.PlaybackInviteLinksRepository
import app.playback2.UrlSettings
import app.remote.PlaybackApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer

/** The playback room's recordings list and its invite link (load, reset) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackRoomTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }
    private val classApi = AndroidApiPlaybackUseCase(rest.savedUrl, rest.retrofit.create(PlaybackApi::class.java), rest.gson)
    private val session = SessionConnectionState()
    private val meeting = CurrentMeetingRepository(session)

    @After
    fun stop() = server.stop()

    private fun enterRoom() = runBlocking {
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, null, null, null)
        val room = server.instructor.openRoom(school, bio)
        session.sessionData.value = CurrentMeetingData(bio.id, "t", bio.roomName, room.roomId, SEATING, true, "s")
    }

    @Test
    fun historyListsTheRoomsRecordings() = runBlocking {
        server.addRecording(school, bio, "Week 1", "https://media.example/w1.mp4", "Prof. Oak")
        enterRoom()

        val history = PlaybackHistoryUseCase(classApi, meeting).loadHistory()

        assertEquals(listOf("Week 1"), history.map { it.recordingName })
    }

    @Test
    fun inviteLinkLoadsAndResetGivesANewStoredLink() = runBlocking {
        enterRoom()
        val links = PlaybackInviteLinksRepository(classApi, meeting)

        links.load()
        val first = links.inviteLinks.value!!
        assertTrue(first.link.contains("/${bio.shortToken}/"))
        links.resetLinks()
        val second = links.inviteLinks.value!!

        assertNotEquals(first.link, second.link)
        assertTrue(second.link.contains("/${bio.shortToken}/"))
    }

    @Test
    fun withoutAClassTheLinksAndHistoryAreEmpty() = runBlocking {
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, null, null, null)
        val links = PlaybackInviteLinksRepository(classApi, meeting)

        links.load()

        assertNull(links.inviteLinks.value)
        assertEquals(emptyList<Any>(), PlaybackHistoryUseCase(classApi, meeting).loadHistory())
    }

    private companion object {
        val SEATING: SeatingStrategy = SeatingStrategy.UnrestrictedVtgStrategy
    }
}
