/*
 * Checks that PublicPlaybackRoomsViewModel lists only a class's public playback rooms and picks up
 * a new one at its next poll. Ann signs in against the saved school link, Bob's public and private
 * rooms are added on the server, and the view model is given the class name through a
 * SavedStateHandle under "arg:room:name". Each list the rooms LiveData publishes is appended to
 * lists. awaitMain runs the main looper until the first list arrives, and the looper's clock is
 * then moved ten seconds to reach the following poll.
 */
package com.brilaro.student.screens.lobby

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.lobby.PlaybackRoomData
import app.playback2.UrlSettings
import app.network.api.RestClient
import conference.usecases.PublicPlaybackRoomsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.SchoolServer
import timer.TimerUseCase
import java.util.concurrent.TimeUnit

/** The class's public playback rooms, polled from the school's stand-in while the sheet shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicPlaybackRoomsTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bob = server.addUser(school, "bob@acme.example", "Bob")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email, bob.email))
    private val link = server.start()

    // The app's REST stack put together by hand until the app's DI is joined.
    private val rest = RestClient(ApplicationProvider.getApplicationContext())
    private val userData = rest.userData
    private val savedUrl = rest.savedUrl
    private val classApi = rest.classApi
    private val userApi = rest.userApi

    @After
    fun stop() = server.stop()

    @Test
    fun publicRoomsOfTheClassAreListedAndRefreshed() {
        // The saved link is in place before sign-in and before the view model's use case starts
        // asking the server.
        savedUrl.saveUrl(UrlSettings(link))
        runBlocking { userApi.login(ann.signInToken, "google", "", "", "", "") }
        val bobsRoom = server.addPlaybackRoom(school, biology, bob, public = true)
        server.addPlaybackRoom(school, biology, bob, public = false) // private rooms are not listed

        val viewModel = PublicPlaybackRoomsViewModel(
            SavedStateHandle(mapOf("arg:room:name" to "Biology 101")),
            PublicPlaybackRoomsUseCase(classApi, savedUrl, TimerUseCase()),
        )
        val lists = mutableListOf<List<PlaybackRoomData>>()
        viewModel.rooms.observeForever(Observer { lists += it })

        awaitMain { lists.isNotEmpty() }
        // The private room added beside it does not appear, so the first list holds Bob's room
        // alone.
        assertEquals(listOf(PlaybackRoomData(0, "Bob", null, bobsRoom.roomId)), lists.last())

        val annsRoom = server.addPlaybackRoom(school, biology, ann, public = true)
        // idleFor moves the looper clock ten seconds at once, running the poll posted there
        // without waiting; the fetch itself still runs in wall time, hence the awaitMain after it.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS) // the next poll
        awaitMain { lists.last().size == 2 }
        // The lists are compared as sets of room ids, so the order the server returns them in does
        // not matter.
        assertEquals(setOf(bobsRoom.roomId, annsRoom.roomId), lists.last().map { it.roomName }.toSet())
    }

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
