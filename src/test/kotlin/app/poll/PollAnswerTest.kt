/*
 * A test socket joins the class room, and ClassEventsUseCase forwards two socket events, the poll
 * question and the shared results, into an unbounded channel that the test reads in order. The
 * student's answers go out on the same socket as PollAnswerMessage JSON. The test polls the
 * SchoolServer poll's answers map until the answer arrives. The server origin is taken in start,
 * before any socket joins; teardown disconnects every opened socket, cancels the scope, then stops
 * the server.
 */
package app.poll

import app.download.joinClassRoom
import app.download.testSocket

import app.download.ServerConnectionRepository
import app.listeners2.ListenerRegistry
import app.socket2.SocketEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.socket2.eventListener
import app.socket2.toListener
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import app.poll2.PollType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollAnswerTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val opened = mutableListOf<ServerConnectionRepository>()
    /**
     * Set in start: the server link cut at its last slash.
     */
    private lateinit var origin: String

    @Before
    fun start() {
        origin = server.start().substringBeforeLast('/')
    }

    @After
    fun stop() {
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    private suspend fun joinClass(): ServerConnectionRepository =
        testSocket("class", "poll-test").also { opened += it }.joinClassRoom(origin, biology.roomId, ann.email)

    /**
     * Emits a PollAnswerMessage to the room with the chosen option indexes, the poll id both as
     * given and as an Int, and ann's email; poll.id must be numeric or toInt throws.
     */
    private suspend fun answer(socket: ServerConnectionRepository, poll: stubs.server.Poll, answers: List<Any>, type: PollType) =
        socket.emit(biology.roomId, json.JsonUtils.build(PollAnswerMessage(answers, false, type, poll.id, poll.id.toInt(), ann.email)), true)

    @Test
    fun answeringAPollSendsAnswerPollAndTheSharedResultsArriveWhileALockedPollTakesNone() = runBlocking {
        withTimeout(30_000) {
            val socket = joinClass()
            // UNLIMITED, so send in a listener never suspends while the test is not yet receiving.
            val events = Channel<SocketEventData>(Channel.UNLIMITED)
            // Identity parser: the raw SocketEventData reaches the channel unchanged.
            val parser = object : SocketEventParser<SocketEventData> { override fun parse(data: SocketEventData) = data }
            ClassEventsUseCase(ListenerRegistry(socket), SwitchableJsonParser(Gson(), 1)).publishEvents(
                listOf("ASK_BUTTON_POLL", "POLL_RESULTS_FOR_STUDENTS").map { SocketEvent(it).toListener(scope.eventListener(parser) { d -> events.send(d) }) }, false)
            val room = server.instructor.openRoom(school, biology)

            val poll = server.instructor.startPoll(room, listOf("A", "B", "C"), pollOperation = "MULTIPLE")
            // The first event is the question; its buttonPoll.pollOperation of MULTIPLE maps to
            // PollType.MultipleButtons.
            val asked = JSONObject(events.receive().eventContent).getJSONObject("buttonPoll")
            assertEquals(PollType.MultipleButtons, PollType.from(asked.getString("pollOperation")))

            answer(socket, poll, listOf(0, 2), PollType.MultipleButtons)
            // Waits in 50 ms steps; the outer 30 s timeout ends the wait if the answer never
            // arrives.
            while (poll.answers[ann.email] == null) delay(50)
            // Each stored answer is cast to Number and converted, so 0.0 and 0 both compare as 0.
            assertEquals(listOf(0, 2), (poll.answers[ann.email] as List<*>).map { (it as Number).toInt() })

            server.instructor.sharePollResults(room, poll)
            var shared = JSONObject(events.receive().eventContent) // the poll asked again, now sharing its results, then the results
            // Skips events until one carries pollResults.
            while (!shared.has("pollResults")) shared = JSONObject(events.receive().eventContent)
            val results = shared.getJSONArray("pollResults")
            // With the only student answering options 0 and 2 out of three, the counts per option
            // are 1, 0 and 1.
            assertEquals(listOf(1, 0, 1), (0 until results.length()).map { results.getJSONObject(it).getInt("value") })

            // Once the instructor locks the poll, a changed answer is not taken.
            server.instructor.lockPoll(room, poll)
            answer(socket, poll, listOf(1), PollType.MultipleButtons)
            // The changed answer 1 has been sent; 500 ms gives the server time to handle it before
            // the stored answer is checked again.
            delay(500)
            assertEquals(listOf(0, 2), (poll.answers[ann.email] as List<*>).map { (it as Number).toInt() })
        }
    }
}
