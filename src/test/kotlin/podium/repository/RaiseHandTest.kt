/*
 * Checks the raise-hand round trip over a real socket to a local test school server. Ann's
 * connection joins the class room, and a ClassEventsUseCase listener forwards each
 * RAISED_HANDS_DATA_FROM_SERVER payload into a channel. SetWelviMexUseCase then raises and lowers
 * her hand through WelviMexRepository. The setup order matters: connect, join the room, then
 * subscribe, then change the hand. After raising, the repository should still read Changing while
 * the podium lists Ann first.
 */
package podium.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.dalbeto.HandState
import app.download.ServerConnectionRepository
import app.factory.ProviderFactory
import app.listeners2.ListenerRegistry
import app.log.LogSink
import app.meeting.event.CurrentMeetingData
import app.socket2.SocketEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.socket2.eventListener
import app.socket2.toListener
import app.storage.AppPreferences
import app.storage.FlowPrefStoreImpl
import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.google.gson.Gson
import json.buildJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import welvimex.SetWelviMexUseCase
import welvimex.SocketSession
import whiteboard.annotation.SwitchableJsonParser

/**
 * Each test runs under a 30 second timeout, so a lost socket reply fails the test instead of
 * hanging it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RaiseHandTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    /**
     * SupervisorJob keeps a failing listener coroutine from cancelling the rest of the scope, and
     * IO keeps socket work off the thread that runBlocking holds.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every socket opened by a test is kept here so stop can disconnect it.
     */
    private val opened = mutableListOf<ServerConnectionRepository>()
    private lateinit var origin: String

    @Before
    fun start() {
        // The server's link minus its last path segment is the origin for the socket connection.
        origin = server.start().substringBeforeLast('/')
    }

    @After
    fun stop() {
        // Sockets are disconnected first, then the coroutines are cancelled, and only then is the
        // server stopped.
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    @Test
    fun raisingTheHandSendsRaisedHandWsAndThePodiumOrderComesBack() = runBlocking {
        withTimeout(30_000) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A separate preferences file, "hand-test", keeps this test's stored email apart from
            // other tests.
            val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("hand-test", Context.MODE_PRIVATE)), Gson())
            val userData = UserDataRepository(prefs).apply { email.setAndCommit(ann.email) }
            // Discards all logging from the socket layer.
            val sink = object : LogSink {
                override fun write(tag: String, method: String, message: String) = Unit
                override fun writeError(message: String) = Unit
            }
            val socket = ProviderFactory(AuthorizationHeadersRepository(prefs), { sink }).create("class").also { opened += it }
            // The query string marks the user as a student in Biology 101's room.
            socket.connect(origin, "/api/acme/socket-chat", "currentUserRole=student&roomId=${biology.roomId}", emptyMap())
            // Ann's join must be acknowledged with ok before any hand change, so the server knows
            // her in this room.
            assertTrue(JSONObject(socket.request("StudentJoinedRoom", buildJsonObject { put("roomId", biology.roomId); put("userName", ann.email) }).eventContent).getBoolean("ok"))
            val session = SessionConnectionState().apply {
                updateData(CurrentMeetingData(biology.id, "t", biology.name, biology.roomId, SeatingStrategy.StudentControlled, false, "ann-cam"))
            }
            // The repository gets Ann's email through PlatformInfo, the room through the session
            // and the connection through SocketSession.
            val repository = WelviMexRepository(AppPreferences(), PlatformInfo(userData), CurrentMeetingRepository(session), SocketSession(socket, AppPreferences()))
            // An unlimited channel lets the listener send without ever suspending, even before the
            // test calls receive.
            val podiums = Channel<JSONObject>(Channel.UNLIMITED)
            // Passes each event through unchanged, so the listener gets the raw payload to read as
            // JSON.
            val parser = object : SocketEventParser<SocketEventData> { override fun parse(data: SocketEventData) = data }
            ClassEventsUseCase(ListenerRegistry(socket), SwitchableJsonParser(Gson(), 1)).publishEvents(listOf(
                SocketEvent("RAISED_HANDS_DATA_FROM_SERVER").toListener(scope.eventListener(parser) { podiums.send(JSONObject(it.eventContent)) })), false)

            SetWelviMexUseCase(repository).setRaised(true)
            // Waits for the server's next broadcast; the timeout above limits how long.
            val raised = podiums.receive()
            // The broadcast lists Ann both in "podium" and as the first entry of "podiumOrder".
            assertEquals(ann.email, raised.getJSONArray("podium").getString(0))
            assertEquals(ann.email, raised.getJSONArray("podiumOrder").getJSONObject(0).getString("email"))
            // The repository marks the change as pending; the order from the server decides it.
            assertEquals(HandState.Changing, repository.handStateView.value)

            SetWelviMexUseCase(repository).setRaised(false)
            // After lowering, the next broadcast has an empty podium.
            assertEquals(0, podiums.receive().getJSONArray("podium").length())
        }
    }
}
