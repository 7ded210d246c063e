/*
 * Runs PollDaemon over a socket that has joined Biology 101 as Ann. It checks what the daemon
 * writes into PollsRepository when the SchoolServer's instructor starts a three-button poll and
 * then shares its results. The poll must appear under the INSTRUCTOR_VIDEO screen, the results
 * must list the options in order, and the lock map must stay empty. The daemon runs in its own
 * scope, so the test waits by checking the repository's state every 50 ms, bounded by a 30-second
 * timeout.
 */
package veldatro

import androidx.test.core.app.ApplicationProvider
import app.download.ServerConnectionRepository
import app.download.joinClassRoom
import app.download.testSocket
import app.listeners2.ListenerRegistry
import app.network.api.RestClient
import app.poll.SocketSession
import app.polls.PollsRepository
import app.presentation.SessionDataPresentationScreen
import app.storage.AppPreferences
import com.google.gson.Gson
import com.google.gson.internal.f_2
import data.converters.MediaDataConverter
import data.converters.MediaResultConverter
import data.converters.SessionConverter
import data.converters.StreamConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

/** A button poll through the app's PollDaemon: filed under the screen it is shown on; shared results land in the results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollDaemonTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    /**
     * Computed at construction, so the server starts as soon as JUnit creates the test instance,
     * before any test body runs.
     */
    private val origin = server.start().substringBeforeLast('/')
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var socket: ServerConnectionRepository? = null

    @After
    fun stop() {
        socket?.disconnect()
        scope.cancel()
        server.stop()
    }

    @Test
    fun thePollIsFiledUnderItsScreenAndSharedResultsReachTheResultsNotTheLocks() = runBlocking {
        withTimeout(30_000) {
            val socket = testSocket("class", "poll-daemon").joinClassRoom(origin, biology.roomId, ann.email).also { socket = it }
            val gson = Gson()
            val user = PlatformInfo(RestClient(ApplicationProvider.getApplicationContext()).userData)
            val polls = PollsRepository(SocketSession(socket, AppPreferences(), user), user, CurrentMeetingRepository(SessionConnectionState()))
            val daemon = PollDaemon(ClassEventsUseCase(ListenerRegistry(socket), SwitchableJsonParser(gson, 1)), polls,
                MediaResultConverter(gson, 0), SessionConverter(gson, 0), f_2(), MediaDataConverter(gson, 0), StreamConverter(gson, 0))
            // Runs in scope, which @After cancels.
            daemon.execute(scope)
            val room = server.instructor.openRoom(school, biology)

            val poll = server.instructor.startPoll(room, listOf("A", "B", "C"))
            // delay can be cancelled, so if the poll never arrives, withTimeout ends this loop
            // with a TimeoutCancellationException after 30 seconds.
            while (polls.data.value.isEmpty()) delay(50)
            // getValue throws if the poll was filed under any other screen.
            val filed = polls.data.value.getValue(SessionDataPresentationScreen.INSTRUCTOR_VIDEO)
            assertEquals(poll.id, filed.buttonPoll?.uid)

            server.instructor.sharePollResults(room, poll)
            while (polls.results.value[poll.id] == null) delay(50)
            assertEquals(listOf("A", "B", "C"), polls.results.value.getValue(poll.id).map { it.text })
            // Sharing results must fill the results map without adding anything to lock.
            assertTrue(polls.lock.value.isEmpty())
        }
    }
}
