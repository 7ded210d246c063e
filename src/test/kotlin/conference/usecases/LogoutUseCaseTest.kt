/*
 * Checks two exit paths from a meeting: LogoutUseCase, which clears stored user data and headers,
 * and LeaveClassUseCase. Both go through one StopMeetingUseCase built on a real
 * SessionConnectionState. Stored data lives in real shared preferences under Robolectric.
 * navigationDuring records every navigation state emitted while a use case runs, so a test can
 * check both what was emitted and that nothing extra was. inMeeting must run first for a test to
 * see meeting data being removed.
 */
package conference.usecases

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.meeting.event.CurrentMeetingData
import app.playback2.Connection
import app.predicates.UsersInRoomRepository
import app.session.state.SessionState
import app.storage.FlowPrefStoreImpl
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import avatar.TrackId
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import participant.state.MappedFlow
import participant.state.ParticipantList
import participant.state.ParticipantRepository
import session.repositories.AudioModeEnabledRepository
import session.repositories.SessionConnectionState
import tables.repository.SeatingArrangementRepository

/** Log out from the dashboard menu, and leaving from the lobby (both stop the meeting first). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutUseCaseTest {

    /**
     * The repositories read and write real SharedPreferences named "test" through the
     * flow-preferences wrapper, so the assertions check persisted values.
     */
    private val store = FlowPrefStoreImpl(
        FlowSharedPreferences(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
        ),
        Gson()
    )
    private val userData = UserDataRepository(store)
    private val headers = AuthorizationHeadersRepository(store)
    private val navigation = NavigationRepository()
    private val session = SessionConnectionState()
    private var participantsCleared = false
    /**
     * The only call expected from logout is clear, which sets a flag; any other member throws, so
     * a logout that touches them fails the test.
     */
    private val participants = object : ParticipantRepository {
        override fun update(listener: (ParticipantList) -> Boolean) = error("unused")
        override fun <T> access(block: (ParticipantList) -> T): T = error("unused")
        override fun setTrack(streamId: String, trackId: TrackId) = error("unused")
        override fun flow(): MappedFlow = error("unused")
        override fun removeTrack(trackId: String) = error("unused")
        override fun clear() { participantsCleared = true }
        override fun removeParticipants(streamIds: ArrayList<String>) = error("unused")
    }
    /**
     * The stop use case shares the session object the tests inspect, so its effects show up
     * directly in session.
     */
    private val stopMeeting = StopMeetingUseCase(
        session,
        MeetingCleanupUseCase(UsersInRoomRepository(), SeatingArrangementRepository(), AudioModeEnabledRepository())
    )

    /**
     * Gives the stop use case a connected session with meeting data, so the tests can check that
     * the data becomes null.
     */
    private fun inMeeting() {
        session.setConnectionState(Connection.Connected)
        session.updateData(
            CurrentMeetingData(7, "tok", "Biology 101", "room-7", SeatingStrategy.StudentControlled, false, "stream-1")
        )
    }

    /**
     * Starting the collector UNDISPATCHED subscribes it before block runs, so states emitted right
     * away are not missed. The collection never ends on its own, so the job is cancelled once
     * block returns.
     */
    private fun navigationDuring(block: suspend () -> Unit): List<SessionState> = runBlocking {
        val seen = mutableListOf<SessionState>()
        val job = launch(start = CoroutineStart.UNDISPATCHED) { navigation.events.collect { seen += it } }
        block()
        job.cancel()
        seen
    }

    @Test
    fun logOutStopsTheMeetingClearsTheUserAndGoesToSetup() {
        userData.name.set("Ann")
        userData.email.set("ann@acme.example")
        headers.csrfToken.set("csrf-1")
        inMeeting()
        // Kept so the test can check that stopping the meeting swaps in a new scope.
        val scopeBefore = session.scope

        val seen = navigationDuring { LogoutUseCase(userData, navigation, stopMeeting, headers, participants).logout(true) }

        // With keepSession true, exactly one navigation state, Kicked, is emitted.
        assertEquals(listOf<SessionState>(SessionState.Kicked), seen)
        assertNull(session.sessionData.value)
        assertNotSame(scopeBefore, session.scope)
        assertEquals("", userData.name.get())
        assertEquals("", userData.email.get())
        // The name and email are reset to empty strings, while the CSRF token is removed entirely
        // and reads back null.
        assertNull(headers.csrfToken.get())
        assertTrue(participantsCleared)
    }

    @Test
    fun logOutWithoutKeepSessionLeavesNavigationToTheCaller() {
        userData.name.set("Ann")
        val seen = navigationDuring { LogoutUseCase(userData, navigation, stopMeeting, headers, participants).logout(false) }
        // With false, nothing is emitted on navigation, yet the user data is still cleared.
        assertTrue(seen.isEmpty())
        assertEquals("", userData.name.get())
    }

    @Test
    fun leavingFromTheLobbyStopsTheMeetingAndGoesToTheDashboard() {
        inMeeting()
        val seen = navigationDuring { LeaveClassUseCase(navigation, stopMeeting).leave() }
        // Leaving from the lobby emits Joining, not Kicked, and still clears the meeting data.
        assertEquals(listOf<SessionState>(SessionState.Joining), seen)
        assertNull(session.sessionData.value)
    }
}
