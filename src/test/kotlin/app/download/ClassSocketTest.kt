/*
 * Tests the class and media socket connections against an in-process school server with one class
 * of two members. The first member's ClassEventsUseCase must receive what the classmate emits, and
 * must get it back when it asks for the room's initial data. Further tests cover the seating-lock
 * daemon, media requests, a refused token and a failed connect. Each socket comes from socket(),
 * which records it in opened so that stop() can disconnect it before the shared scope is cancelled
 * and the server stopped. start() must run before any join, because joinClass reads origin, and
 * withTimeout bounds each test body so that a lost event fails the test instead of hanging it.
 */
package app.download


import app.fennerex.GsonGroupParser
import app.listeners2.ListenerRegistry
import app.tables.SeatingLockDaemon
import kotlinx.coroutines.flow.first
import tables.repository.FlagHolder
import app.socket2.SocketEvent
import app.socket2.SocketEventData
import app.socket2.eventListener
import app.socket2.toListener
import classroom.data.ClassRoomDataNotification
import com.brilaro.network.events.entities.ClassRoomDataNotificationAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import json.buildJsonObject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import room.users.RoomInfoDeserializer
import stubs.server.SchoolServer
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClassSocketTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, school,
     * users and class, and no room state carries over.
     */
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bob = server.addUser(school, "bob@acme.example", "Bob")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email, bob.email))
    /**
     * Listeners and daemons run here on the IO dispatcher; SupervisorJob keeps one failing child
     * from cancelling the others, and stop() cancels them all together.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The registered adapter decodes ClassRoomDataNotification payloads, and each
     * SwitchableJsonParser below is built on this same instance.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(ClassRoomDataNotification::class.java, ClassRoomDataNotificationAdapter()).create()
    /**
     * Holds every socket made through socket(), so stop() can disconnect each one even when a test
     * fails midway.
     */
    private val opened = mutableListOf<ServerConnectionRepository>()
    private lateinit var origin: String

    @Before
    fun start() {
        origin = server.start().substringBeforeLast('/')
    }

    @After
    fun stop() {
        // Sockets close first, then the scope, then the server, so no connection is still open
        // when the server goes.
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    /**
     * The name picks the socket kind used below, "class" or "media".
     */
    private fun socket(name: String): ServerConnectionRepository = testSocket(name, "socket-test").also { opened += it }

    /**
     * Each call opens a new class socket and joins the class room as the given member, so two
     * joins give two separate connections.
     */
    private suspend fun joinClass(email: String): ServerConnectionRepository = socket("class").joinClassRoom(origin, biology.roomId, email)

    @Test
    fun datachannelNotificationReachesClassmateAndIsReplayedAsInitialData() = runBlocking {
        withTimeout(30_000) {
            val annSocket = joinClass(ann.email)
            val bobSocket = joinClass(bob.email)
            // The parser shares the test's gson, so the ClassRoomDataNotification adapter decodes
            // what this member receives.
            val annEvents = ClassEventsUseCase(ListenerRegistry(annSocket), SwitchableJsonParser(gson, 1))
            val received = CompletableDeferred<SocketEventData>()
            // An identity parser passes each SocketEventData through unchanged, so the assertions
            // see the raw event name and JSON content.
            val parser = object : app.socket2.SocketEventParser<SocketEventData> { override fun parse(data: SocketEventData) = data }
            // Only LIVE_FILE_SHARE_MODE is subscribed; the first such event completes received,
            // and later calls to complete on a completed deferred return false and change nothing.
            annEvents.publishEvents(listOf(SocketEvent("LIVE_FILE_SHARE_MODE").toListener(scope.eventListener(parser) { received.complete(it) })), false)

            // The classmate sends on the room id as the event name; the assertions require it to
            // arrive at the other member named by its notificationType, with page 3 intact.
            bobSocket.emit(biology.roomId, buildJsonObject { put("notificationType", "LIVE_FILE_SHARE_MODE"); put("page", 3); put("active", true) })

            val shared = received.await()
            assertEquals("LIVE_FILE_SHARE_MODE", shared.eventName)
            assertEquals(3, JSONObject(shared.eventContent).getInt("page"))

            // A late joiner asks for the room's state: the stored notification is replayed through collectInitialData.
            val replayed = CompletableDeferred<Pair<String, SocketEventData>>()
            // The replay listener is registered before the request is emitted, so a quick reply
            // cannot be missed.
            annEvents.collectInitialData(scope) { type, payload -> replayed.complete(type to payload) }
            // The request is sent from the same member's socket, with the extra arguments true and
            // "self"; the reply must name the stored LIVE_FILE_SHARE_MODE notification.
            annSocket.emit(biology.roomId, buildJsonObject { put("notificationType", "REQUEST_INITIAL_DATA") }, true, "self")
            val (type, payload) = replayed.await()
            assertEquals("LIVE_FILE_SHARE_MODE", type)
            assertEquals(3, JSONObject(payload.eventContent).getInt("page"))
        }
    }

    @Test
    fun instructorLockingTablesReachesTheSeatingLockDaemon() = runBlocking {
        withTimeout(30_000) {
            val annSocket = joinClass(ann.email)
            val locked = FlagHolder()
            // The daemon listens through the member's ClassEventsUseCase and is meant to set the
            // FlagHolder when a seating update arrives with locked true.
            SeatingLockDaemon(ClassEventsUseCase(ListenerRegistry(annSocket), SwitchableJsonParser(gson, 1)), locked, GsonGroupParser(gson)).execute(scope)

            server.instructor.setSeating(server.instructor.openRoom(school, biology), locked = true)

            // first { it } suspends until the flag view emits true, so the test passes once the
            // lock arrives and otherwise ends at the timeout.
            assertTrue(locked.flagView.first { it })
        }
    }

    @Test
    fun mediaRequestAckIsParsedWhileUnauthorisedAndFailedConnectsAreRefused() = runBlocking {
        withTimeout(30_000) {
            val media = socket("media")
            // Connects to the media path with the room id and producer type in the query string
            // and the member's media token in the auth map.
            media.connect(origin, "/ems00/server", "roomId=${biology.roomId}&aType=producer", mapOf("token" to ann.msAuthToken))
            // A video producer is registered before getInfo, so the producers list has one stream
            // to report.
            media.request("produce", buildJsonObject { put("userId", media.socket.userId()); put("kind", "video"); put("appData", JSONObject().put("streamId", "ann-cam")) })
            // request suspends until the server acknowledges, and the acknowledgement's content is
            // what RoomInfoDeserializer reads.
            val producers = RoomInfoDeserializer(gson).parse(media.socket.request("getInfo", buildJsonObject { put("type", "producers") }))
            assertEquals(setOf("ann-cam-video"), producers) // the tracks, "<stream>-<kind>", as the app groups them

            val stranger = socket("media")
            // The socket with an unknown token is still expected to connect, but its requests are
            // answered with ok false instead of data.
            stranger.connect(origin, "/ems00/server", "roomId=${biology.roomId}", mapOf("token" to "nope"))
            assertEquals(false, JSONObject(stranger.request("getInfo", JSONObject()).eventContent).getBoolean("ok"))

            // A connect that fails ends the wait with an error instead of hanging.
            val lost = socket("class")
            // The path names no socket, so connect must throw IllegalStateException instead of
            // suspending forever.
            val error = runCatching { lost.connect(origin, "/api/acme/no-such-socket", "roomId=x", emptyMap()) }.exceptionOrNull()
            assertTrue(error is IllegalStateException)
            // After the failed connect the socket has no session and reports an empty id.
            assertEquals("", lost.socket.getSessionId())
        }
    }

    @Test
    fun aRequestOnASocketWhoseConnectFailedEndsWithAnErrorInsteadOfWaiting() = runBlocking {
        // This test allows 60 s where the others allow 30 s, leaving room for a request that waits
        // out the acknowledgement timeout.
        withTimeout(60_000) {
            val lost = socket("class")
            // The connect error is swallowed on purpose, so that the next step can check what a
            // request does afterwards.
            runCatching { lost.connect(origin, "/api/acme/no-such-socket", "roomId=x", emptyMap()) }
            val error = runCatching { lost.request("getInfo", JSONObject()) }.exceptionOrNull()
            // This is the exception type that SocketClient.request raises when no acknowledgement
            // arrives within the manager's timeout.
            assertTrue(error is com.brilaro.utils.exceptions.SocketException)
        }
    }
}
