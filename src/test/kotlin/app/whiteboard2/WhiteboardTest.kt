/*
 * ConnectionServiceFactory builds a whiteboard connection service from the real converters and
 * parsers, taking its sockets from a ServerConnectionFactory that records each socket it opens.
 * One service connects to a room's board seeded with two objects and loads them. A second service
 * on the same board then pushes removeObjects, and the first board must emit ObjectsRemoved and
 * drop the object. Finally, a SendSocketData command from the first board must reach the server's
 * board. Teardown disconnects every recorded socket, cancels the scope and stops the server.
 */
package app.whiteboard2

import app.download.testSocket

import androidx.test.core.app.ApplicationProvider
import app.download.ServerConnectionFactory
import app.download.ServerConnectionRepository
import app.network.api.RestClient
import app.playback2.UrlSettings
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import app.storage.AppPreferences
import app.whiteboard.WhiteboardAction
import app.whiteboard.WhiteboardCommand
import kotlinx.coroutines.delay
import data.converters.MediaDataConverter
import data.converters.SessionConverter
import data.converters.StreamConverter
import json.buildJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import platform.PlatformInfo
import stubs.server.SchoolServer
import stubs.server.json
import whiteboard.annotation.AnnotationListParser
import whiteboard.annotation.ItemListParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WhiteboardTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val opened = mutableListOf<ServerConnectionRepository>()

    @After
    fun stop() {
        opened.forEach { it.disconnect() }
        scope.cancel()
        server.stop()
    }

    /**
     * Every socket the services open is added to opened, in order; the test relies on the last one
     * belonging to the second service.
     */
    private val sockets = object : ServerConnectionFactory {
        override fun create(name: String): ServerConnectionRepository = testSocket(name, "wb-test").also { opened += it }
    }

    /**
     * Each call builds a new factory over the shared rest session, scope and socket factory; its
     * event parser passes raw data through.
     */
    private fun factory() = ConnectionServiceFactory(
        rest.session, scope, MediaDataConverter(rest.gson, 1), SessionConverter(rest.gson, 1), AnnotationListParser(rest.gson),
        ItemListParser(rest.gson), StreamConverter(rest.gson, 1), PlatformInfo(rest.userData),
        object : SocketEventParser<Any?> { override fun parse(data: SocketEventData): Any? = data }, sockets, AppPreferences(), rest.savedUrl,
    )

    @Test
    fun boardHistoryLoadsAndAClassmatesRemovalReachesTheBoard() = runBlocking {
        withTimeout(30_000) {
            // setAndCommit writes the email at once, before any service reads rest.userData.
            rest.userData.email.setAndCommit(ann.email)
            val room = server.instructor.openRoom(school, biology)
            // Two objects are put on the board before any client connects, so they arrive as board
            // history.
            room.board(room.whiteboardId).put(json("id" to "s1", "type" to "rect"))
            room.board(room.whiteboardId).put(json("id" to "s2", "type" to "circle"))

            val service = factory().createService()
            service.connect(room.whiteboardId, null)
            // The first non-null state is the loaded board; its state keys are the object ids.
            val board = service.whiteboardDataStateOut.filterNotNull().first()
            assertEquals(setOf("s1", "s2"), board.state.keys)
            assertEquals(room.whiteboardId, board.boardId)

            // A second member of the board removes s1: the app's board drops it and emits the removal.
            val removed = async { board.events.filterIsInstance<WhiteboardAction.ObjectsRemoved>().first() }
            val other = factory().createService()
            other.connect(room.whiteboardId, null)
            // Waits for the second service's board to load, so its socket is connected before it
            // pushes.
            other.whiteboardDataStateOut.filterNotNull().first()
            // opened.last() is the second service's socket; the server passes the removal on to
            // the first client.
            opened.last().push("removeObjects", buildJsonObject { put("ids", JSONArray(listOf("s1"))) })
            assertEquals(listOf("s1"), removed.await().ids)
            // The action is emitted before the board's map drops the object.
            while ("s1" in board.state.keys) delay(20)
            assertEquals(setOf("s2"), board.state.keys)

            // A stroke drawn on the app's page (the JS bridge's SendSocketData) reaches the server's board.
            board.clientEvents.emit(WhiteboardCommand.SendSocketData("addPath", "{\"id\":\"p1\",\"type\":\"path\"}"))
            // Polls the server's board for up to 10 s until p1 appears; the key comes from the id
            // inside the stroke's JSON.
            withTimeout(10_000) { while (room.board(room.whiteboardId).objects["p1"] == null) delay(50) }
            assertEquals("path", room.board(room.whiteboardId).objects["p1"]?.get("type"))
        }
    }
}
