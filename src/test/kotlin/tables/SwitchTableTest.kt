/*
 * Drives a table switch end to end against a SchoolServer. Ann, a member of Biology 101 with
 * tables Front and Back, joins the class room over a socket made by ProviderFactory.
 * SwitchTableRequestUseCase uses that socket both to send and to listen, and
 * SelectedTableRepository asks it to move her to Back. The test passes when the repository shows
 * Back as selected and the server's room records Ann at that table. Everything runs under one
 * 30-second timeout, and @After disconnects the socket, cancels the worker scope and stops the
 * server, in that order.
 */
package tables

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.download.ServerConnectionRepository
import app.factory.ProviderFactory
import app.listeners2.ListenerRegistry
import app.log.LogSink
import app.meeting.event.CurrentMeetingData
import app.network.parsing.PayloadParser
import app.seating2.CurrentTable
import app.seating2.MeetingTable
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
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
import tables.repository.SelectedTableRepository
import tables.usecases.SwitchTableRequestUseCase
import tables.usecases.SwitchTableSocketClient
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser

/** Switching table: StudentSwitchVtg goes to the server and the next seating arrangement confirms it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwitchTableTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email), tables = listOf("Front", "Back"))
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()
    private var socket: ServerConnectionRepository? = null

    @After
    fun stop() {
        socket?.disconnect()
        scope.cancel()
        server.stop()
    }

    @Test
    fun switchingTableIsRecordedByTheServerAndSelected() = runBlocking {
        withTimeout(30_000) {
            // start returns a URL, and cutting it at its last slash leaves the part that connect
            // takes as origin; the socket path is passed separately.
            val origin = server.start().substringBeforeLast('/')
            val context = ApplicationProvider.getApplicationContext<Context>()
            val prefs = FlowPrefStoreImpl(FlowSharedPreferences(context.getSharedPreferences("tables-test", Context.MODE_PRIVATE)), gson)
            val sink = object : LogSink {
                override fun write(tag: String, method: String, message: String) = Unit
                override fun writeError(message: String) = Unit
            }
            val s = ProviderFactory(AuthorizationHeadersRepository(prefs), { sink }).create("class").also { socket = it }
            s.connect(origin, "/api/acme/socket-chat", "currentUserRole=student&roomId=${bio.roomId}", emptyMap())
            // Ann must be in the room before the switch is asked for, and the server's answer must
            // carry ok set to true.
            assertTrue(JSONObject(s.request("StudentJoinedRoom", buildJsonObject { put("roomId", bio.roomId); put("userName", ann.email) }).eventContent).getBoolean("ok"))

            val userData = UserDataRepository(prefs).apply { email.setAndCommit(ann.email) }
            val state = SessionConnectionState().apply {
                // The current meeting given to the switcher through CurrentMeetingRepository: this
                // class and room, with the StudentControlled seating strategy.
                updateData(CurrentMeetingData(bio.id, "t", bio.roomName, bio.roomId, SeatingStrategy.StudentControlled, false, "ann-cam"))
            }
            val switcher = SwitchTableRequestUseCase(ClassEventsUseCase(ListenerRegistry(s), SwitchableJsonParser(gson, 1)), PayloadParser(gson, 2),
                scope, SwitchTableSocketClient(s), PlatformInfo(userData), CurrentMeetingRepository(state))
            val selected = SelectedTableRepository(switcher)
            val back = bio.tables.first { it.name == "Back" }

            selected.selectTableForSwitch(MeetingTable(back.dbId, back.vtgId, back.name))

            // Back's vtgId, not its dbId, identifies the selected table, and the flag must be
            // true.
            assertEquals(CurrentTable(back.vtgId, true), selected.selectedTableView.value)
            assertEquals(back, school.roomFor(bio).participants[ann.email]!!.table)
        }
    }
}
