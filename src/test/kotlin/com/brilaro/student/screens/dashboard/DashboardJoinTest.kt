/*
 * Checks the dashboard's joining of a class by name or by pasted link, the room connection rules
 * beneath it, and the signed-in user's class list, against a SchoolServer holding one school, one
 * user Ann and one class. The REST client supplies user data, the saved URL store and the class
 * and user APIs. parse and flow are built once from them and handed to each DashboardViewModel, so
 * the view model and the direct flow calls read and write the same saved link. Navigation events
 * and errors are collected into lists, and awaitMain runs the Robolectric main looper until the
 * expected count has arrived.
 */
package com.brilaro.student.screens.dashboard

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.auth.RemoteClassesListUseCase
import app.playback2.UrlSettings
import app.session.state.SessionState
import com.brilaro.utils.exceptions.DifferentUrlSettingsException
import com.brilaro.utils.exceptions.InvalidRoomNameException
import com.brilaro.utils.exceptions.WrongUrlSettingsException
import app.network.api.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.connect.ConnectedRoom
import session.connect.ParseClassUrlUseCase
import session.connect.RoomConnectionFlowUseCase
import session.connect.connect
import session.repositories.ClassInfoConfigRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer

/** Join a class from the dashboard by its name or a pasted link, against the school's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardJoinTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server; start() comes
     * after the school, user and class are added, so they exist when the link is handed out.
     */
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()

    // The app's REST stack put together by hand until the app's DI is joined.
    private val rest = RestClient(ApplicationProvider.getApplicationContext())
    private val userData = rest.userData
    private val savedUrl = rest.savedUrl
    private val classApi = rest.classApi
    private val userApi = rest.userApi
    private val parse = ParseClassUrlUseCase(classApi)
    private val flow = RoomConnectionFlowUseCase(parse, ClassInfoConfigRepository(classApi), savedUrl)

    init {
        // Every bare room name resolves against this saved link, so it is stored before any test
        // runs a connect.
        savedUrl.saveUrl(UrlSettings(link))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNameOrALinkOfTheSavedSchoolOpensTheLobbyAnotherSchoolIsRefused() {
        val navigation = NavigationRepository()
        val viewModel = DashboardViewModel(
            RemoteClassesListUseCase(userApi), userData, SessionConnectionState(), navigation, flow, savedUrl, parse
        )
        val seen = mutableListOf<SessionState>()
        val errors = mutableListOf<Throwable>()
        viewModel.errors.observers.add(Observer { errors += it })
        // Unconfined starts the collector at once in this thread, so it is subscribed before
        // connectToRoom can emit the first navigation event.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { navigation.events.collect { seen += it } }

        viewModel.connectToRoom("Biology 101")
        // The join answers from the network in wall time and lands through the main looper, so the
        // looper is idled until exactly one event is seen.
        awaitMain { seen.size == 1 }
        assertEquals(SessionState.Lobby(UrlSettings(link), "Biology 101"), seen[0])

        // The link names the room in R, with its space encoded as %20, and the class's join token
        // in j.
        viewModel.connectToRoom("$link?R=Biology%20101&j=${biology.joinToken}")
        awaitMain { seen.size == 2 }
        val lobby = seen[1] as SessionState.Lobby
        assertEquals("Biology 101", lobby.roomName)
        // The pasted link is kept as the school link, so the lobby finds its join token there.
        assertEquals(biology.joinToken, savedUrl.getSavedUrl()!!.queryValueJ)

        // A link on another host is refused: the error arrives through errors, and seen stays at
        // the two earlier lobby events.
        viewModel.connectToRoom("https://other.classroomhost.example/acme?R=Biology%20101")
        awaitMain { errors.size == 1 }
        assertTrue(errors[0].toString(), errors[0] is DifferentUrlSettingsException)
        assertEquals(2, seen.size)
        scope.cancel()
    }

    @Test
    fun roomConnectionRules() = runBlocking {
        // A known name resolves to the saved link; an unknown or empty name, a link naming no
        // room, and a link on another school path each throw the exception the test names.
        assertEquals(ConnectedRoom(UrlSettings(link), "Biology 101"), flow.connect("Biology 101"))
        expect<InvalidRoomNameException> { flow.connect("Chemistry") }
        expect<InvalidRoomNameException> { flow.connect("") }
        expect<WrongUrlSettingsException> { flow.connectWithNewUrl(link) }
        expect<DifferentUrlSettingsException> { flow.connectWithNewUrl("https://school.classroomhost.example/other?R=Biology%20101") }
    }

    @Test
    fun theSignedInUsersClassesAreListed() {
        // Ann is signed in and her email set before the view model is built, and the list comes in
        // asynchronously, so the test waits for a Data state that is not empty.
        runBlocking { userApi.login(ann.signInToken, "google", "", "", "", "") }
        userData.email.set(ann.email)
        val viewModel = DashboardViewModel(
            RemoteClassesListUseCase(userApi), userData, SessionConnectionState(), NavigationRepository(), flow, savedUrl, parse
        )
        awaitMain { (viewModel.uiState.value?.classList as? ClassListData.Data)?.classes?.isNotEmpty() == true }
        val classes = (viewModel.uiState.value!!.classList as ClassListData.Data).classes
        assertEquals(listOf("Biology 101"), classes.map { it.name })
    }

    /**
     * fail() throws an AssertionError that the catch also takes, and that error is not a T, so a
     * block that throws nothing still fails the test at the type check.
     */
    private inline fun <reified T : Throwable> expect(block: () -> Unit) {
        try {
            block()
            fail("expected ${T::class.simpleName}")
        } catch (e: Throwable) {
            assertTrue(e.toString(), e is T)
        }
    }

    /**
     * Polls condition, idling the main looper and sleeping 20 ms between checks so the network
     * threads make progress, and fails once 10 s of wall time have passed.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
