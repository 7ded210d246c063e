/*
 * Drives the app in Robolectric from sign-in to the lobby and beyond. It covers the lobby's camera
 * toggle, joining, a join that fails while the server is stopped, the class's public playback
 * rooms, the layout of each screen and a new class link replacing the lobby. Every test acts
 * through clicks or intents and then polls with idleUntil. Some polls read the screen, and others
 * read the server's room records. The private openLobby is the shared entry: it grants camera and
 * microphone before sign-in, then opens the class by name.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.students.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The lobby, joining a class and the class's public playback rooms, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LobbyFlowTest : AppDriver() {
    private val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }

    /** Camera and microphone granted as a user would; signed in, the class joined by name from the dashboard: its lobby. */
    private fun openLobby() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
    }

    @Test
    fun aStudentTurnsTheCameraOffAndOnInTheLobbyAndJoinsTheClass() {
        openLobby()
        val camera = view<View>(R.id.camera_button)
        // The starting state is recorded instead of assumed, so the test holds whichever way the
        // lobby starts. The two taps must end back at this value.
        val on = camera.isSelected
        click(R.id.camera_button)
        idleUntil("camera toggled") { camera.isSelected != on }
        Thread.sleep(600) // the button lets one tap through each half second
        // The real sleep covers wall-clock time, and idleFor moves the main looper's clock by the
        // same 600 ms. A throttle measured on either clock has therefore passed the half second.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        click(R.id.camera_button)
        idleUntil("camera back") { camera.isSelected == on }

        click(R.id.join_class_button)
        // This is checked on the server's room record, not on the screen: the join counts only
        // once the participant shows as online there.
        idleUntil("Ann in the room") { school.roomFor(bio).participants[ann.email]?.online == true }
        idleUntil("the class's tables") { destination() == R.id.tablesFragment } // a class with tables opens them (NavigationHandler)
    }

    /** The lobby opened from the class's link, then the school's server gone: a tap on join reports the error and the lobby stays. */
    @Test
    fun joiningWhileTheSchoolCannotBeReachedReportsTheErrorAndKeepsTheLobby() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        // The room is opened from a full link, built from the school link and the class's short
        // token, rather than from its name.
        joinRoomByName("${school.link}/sandbox/${bio.shortToken}") // the link is kept: the join resolves it again for its token
        awaitLobby()
        // The server stops only after the lobby is shown, so the join request is the step that
        // fails.
        server.stop()
        click(R.id.join_class_button)
        // The error string is looked for among all the texts in the latest dialog's window.
        idleUntil("the error shown") { activity.getString(R.string.cant_join_room) in texts(latestDialog()!!.window!!.decorView) }
        // The destination staying on lobbyFragment, together with the join button still shown,
        // proves the failed join left the lobby in place.
        assertEquals(R.id.lobbyFragment, destination())
        assertTrue(shown(R.id.join_class_button))
    }

    @Test
    fun theLobbyListsTheClassesPublicPlaybackRoomsAndJoinsOne() {
        val bob = server.addUser(school, "bob@acme.example", "Bob")
        // The room is public and tied to the biology class. Its owner is created here without
        // being added to the class's members.
        val room = server.addPlaybackRoom(school, bio, bob, public = true)
        openLobby()
        idleUntil("public rooms link") { shown(R.id.publicRooms) }
        click(R.id.publicRooms)
        // This is a lambda, not a value: the fragment tagged "public-rooms" exists only after the
        // click. The list is therefore looked up again each time a condition is checked.
        val list = { activity.supportFragmentManager.findFragmentByTag("public-rooms")!!.requireView().findViewById<RecyclerView>(R.id.recycler) }
        idleUntil("Bob's room listed") { "Bob" in texts(list()) }
        // performClick returns true only when a click listener ran, so this asserts that the first
        // row's join button is wired.
        assertTrue(list().getChildAt(0).findViewById<View>(R.id.join).performClick())
        idleUntil("Ann in Bob's room") { room.participants[ann.email]?.online == true }
    }

    /** On the setup (each tab showing its own fields), the dashboard and the lobby with its public rooms open, every control a user sees has a size, lies in the window and shows a word or a picture. */
    @Test
    fun eachScreenShowsItsControlsInsideTheWindow() {
        server.addPlaybackRoom(school, bio, server.addUser(school, "bob@acme.example", "Bob"), public = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The checks in this block cover the setup screen's two tabs. Each one asserts that the
        // other tab's field is hidden before checking the layout.
        signInWithSaml(ann) {
            idleUntil("the link tab") { shown(R.id.txtUrl) }
            assertFalse(shown(R.id.txtHostname))
            assertControlsShown("setup, link")
            click(R.id.configuration_custom)
            idleUntil("the custom tab") { shown(R.id.txtHostname) && shown(R.id.txtEnviroment) }
            assertFalse(shown(R.id.txtUrl))
            assertControlsShown("setup, custom")
        }
        idleUntil("the class listed") { "Biology 101" in texts(activity.window.decorView) }
        assertControlsShown("dashboard")
        joinRoomByName("Biology 101")
        awaitLobby()
        idleUntil("public rooms link") { shown(R.id.publicRooms) }
        assertControlsShown("lobby")
        click(R.id.publicRooms)
        // Both the list and a join button must be shown, so at least one row is bound before the
        // layout is checked.
        idleUntil("Bob's room listed") { shown(R.id.recycler) && shown(R.id.join) }
        assertControlsShown("public rooms")
    }

    /** A link of another class opened while a lobby shows replaces it: that class's lobby, with nothing behind it. */
    @Test
    fun aSecondClassLinkReplacesTheLobbyShown() {
        // The second class gets a fixed short token so that the link sent below can name it.
        server.addClass(school, "Chemistry").shortToken = "abc-def-ghi"
        openLobby()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${school.link}/sandbox/abc-def-ghi")))
        // Waits until a dialog with a negative button is shown. That button is then pressed to
        // keep the signed-in user.
        idleUntil("change user") { latestDialog()?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isShown == true }
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // keeps Ann
        idleUntil("Chemistry's lobby") { "Chemistry" in texts(activity.window.decorView) && shown(R.id.join_class_button) }
        val navController = activity.findNavController(R.id.nav_host_fragment)
        assertEquals("Chemistry", navController.currentBackStackEntry!!.arguments!!.getString("room"))
        // With no previous back-stack entry, the old lobby was removed rather than left under the
        // new one.
        assertEquals(null, navController.previousBackStackEntry)
    }
}
