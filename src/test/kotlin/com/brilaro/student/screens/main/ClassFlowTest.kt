/*
 * Exercises the live class screen under Robolectric with InClassDriver. The tests join a class and
 * let the server's instructor side add participants, switch the shown page and turn a camera off.
 * They then check both the server's records (participant state, producers, consume and resume
 * events) and what the views show. One test reaches the app's generated component to start the
 * connect use case directly, cancels it mid-connection and checks the connection state. Another
 * opens the settings from the class menu and flips the audio output and the tips checkbox.
 */
package com.brilaro.student.screens.main

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import app.injection.AppComponent
import app.playback2.Connection
import app.ui.animation.StudentInfo
import com.brilaro.student.StudentApp
import com.brilaro.student.ui.view.VideoHolderView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf

/** A live class with its instructor and a classmate, and the settings, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClassFlowTest : InClassDriver() {
    /**
     * Events are name and data pairs; the stream "s1" matches a consume event whose data map has
     * subscribeId "s1-video".
     */
    private fun consumed(stream: String) = room.events.any { (n, d) -> n == "consume" && (d as? Map<*, *>)?.get("subscribeId") == "$stream-video" }

    /**
     * With no selected tab the text is null, and null.toString() yields "null", which matches no
     * expected title.
     */
    private fun selectedTab() = view<TabLayout>(R.id.tabs_indicator).run { getTabAt(selectedTabPosition)?.text.toString() }

    @Test @LazyApplication(LazyLoad.ON)
    fun aStudentSeesTheInstructorAndAClassmateTheSelectedPageAndTurnsMicrophoneAndCameraOffAndOn() {
        addFrontCamera()
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.enterRoom(room, bob)
        // Searches the texts of the whole window, so both names may sit on any page or tile.
        idleUntil("Plum and Bob shown") { texts(activity.window.decorView).let { t -> "Professor Plum" in t && "Bob Stone" in t } }
        // Consuming the instructor's video and some resume event both show the media path was set
        // up.
        idleUntil("Plum's video consumed and resumed") { consumed(plum.streamId) && room.events.any { it.first == "resume" } }

        server.instructor.switchScreen(room, "USER_VIDEO")
        // The server's USER_VIDEO screen selects the instructor-video tab.
        idleUntil("the instructor's page") { selectedTab() == activity.getString(R.string.instructor_video) }
        server.instructor.switchScreen(room, "VIDEO_WALL")
        // startsWith because the gallery title only has to begin with the zero-count form of its
        // string.
        idleUntil("the gallery") { selectedTab().startsWith(activity.getString(R.string.content_page_title_gallery_zero)) }

        // Reads the participant's state map afresh on each call.
        val me = { room.participants[ann.email]!!.state }
        val muted = me()["isMuted"]
        // The first toggle only has to change isMuted from its starting value, and the second has
        // to restore it, whatever the start was.
        toggle(R.id.microphone_state_toggle, "microphone toggled at the server") { me()["isMuted"] != muted }
        toggle(R.id.microphone_state_toggle, "microphone back at the server") { me()["isMuted"] == muted }

        val off = me()["videoOff"]
        toggle(R.id.camera_state_toggle, "camera toggled at the server") { me()["videoOff"] != off }
        toggle(R.id.camera_state_toggle, "camera back at the server") { me()["videoOff"] == off }
        // After both round trips the student publishes exactly one audio and one video producer
        // kind.
        idleUntil("my camera and microphone published") { room.producers.values.filter { it.userId == ann.email }.map { it.kind }.toSet() == setOf("audio", "video") }
    }

    /** A join of the class cancelled while it connects (its caller gone) leaves the class disconnected: the lobby's join then opens the class. */
    @Test
    fun aJoinCancelledWhileConnectingLeavesTheClassDisconnectedAndTheNextJoinOpensIt() {
        openLobby()
        // The generated component is cast to AppComponent to reach the use-case and state
        // providers.
        val app = (RuntimeEnvironment.getApplication() as StudentApp).generatedComponent() as AppComponent
        val connection = app.sessionConnectionStateProvider.get().connectionState
        // runs here up to its first wait, the class's meeting request
        val join = MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            app.connectClassUseCaseProvider.get().start("Biology 101", false, false, false, null)
        }
        // Read right after launch returns, before any idling, so Connecting is the state the
        // started join left.
        assertEquals(Connection.Connecting, connection.value)
        join.cancel()
        // A cancelled coroutine completes only after its cleanup has run, so the state is read
        // after that.
        idleUntil("the cancelled join ended") { join.isCompleted }
        // The cancelled join must leave the state Disconnected, not Connecting.
        assertEquals(Connection.Disconnected, connection.value)
        // The lobby's button then starts a fresh join that reaches the class screen.
        click(R.id.join_class_button)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.more) }
    }

    /** The tiles that show [user] on the class screen. */
    private fun tilesOf(user: stubs.server.User): List<VideoHolderView> = all(activity.window.decorView).filterIsInstance<VideoHolderView>()
        .filter { it.isShown && ReflectionHelpers.getField<StudentInfo?>(it, "student")?.id == user.email }

    /**
     * Pre-order list of v and every descendant, used to find tiles anywhere in the window.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theInstructorsCameraGoesOffOnTheTileAndTheInstructorLeaves() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        // The tile's renderer shows while the instructor's camera is on.
        idleUntil("Plum's video on his tile") { tilesOf(plum).any { it.binding.videoRenderer.isShown } }
        server.instructor.setCamera(room, plum, on = false)
        // isNotEmpty keeps the tile required, so only its renderer, not the tile, may disappear.
        idleUntil("Plum's tile with his camera off") { tilesOf(plum).isNotEmpty() && tilesOf(plum).none { it.binding.videoRenderer.isShown } }
        // With the camera off, the instructor-only empty-gallery text is shown.
        assertTrue(activity.getString(R.string.no_gallery_mates_instructor) in texts(activity.window.decorView))
        server.instructor.leaveRoom(room, plum)
        // Once the instructor leaves, the general empty-gallery text replaces it.
        idleUntil("the gallery without the instructor") { activity.getString(R.string.no_gallery_mates) in texts(activity.window.decorView) }
    }

    @Test
    fun aTablematesVideoIsConsumedAndShownOnTheTile() {
        joinClass()
        // The student must sit at table 1 before a tablemate joins there.
        server.instructor.moveStudent(room, ann.email, 1)
        idleUntil("Ann at the main table") { room.participants[ann.email]?.table?.vtgId == 1 }
        server.instructor.enterRoom(room, bob, 1)
        // A tablemate's video is consumed by stream id and rendered on that tablemate's tile.
        idleUntil("Bob's video consumed and on his tile") { consumed(bob.streamId) && tilesOf(bob).any { it.binding.videoRenderer.isShown } }
    }

    @Test
    fun aStudentOpensTheSettingsFromTheClassAndSwitchesTheAudioOutputAndTheTips() {
        joinClass()
        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        // The menu's settings entry is found inside the dialog, not the activity.
        assertTrue(latestDialog()!!.findViewById<View>(R.id.settings)!!.performClick())
        idleUntil("settings") { destination() == R.id.settingsFragment }

        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val rows = { view<RecyclerView>(R.id.sound_settings_recycler) }
        // More than one row means at least two outputs to switch between.
        idleUntil("audio outputs listed") { rows().childCount > 1 }
        val speaker = audio.isSpeakerphoneOn
        // Picks the row naming the other output: with the speakerphone on it looks for "Earpiece",
        // otherwise "Speaker", ignoring case.
        val row = (0 until rows().childCount).map { rows().getChildAt(it) }.first { v -> texts(v).any { it.contains(if (speaker) "Earpiece" else "Speaker", true) } }
        assertTrue(row.performClick())
        // The tap has to switch AudioManager's speakerphone flag.
        idleUntil("the other output") { audio.isSpeakerphoneOn != speaker }

        // The checkbox sits inside the showTips row.
        val tips = view<View>(R.id.showTips).findViewById<CompoundButton>(R.id.checkbox)
        val never = tips.isChecked
        // Spaces this tap at least 600 ms of real time after the previous one.
        Thread.sleep(600)
        assertTrue(tips.performClick())
        idleUntil("tips switched") { tips.isChecked != never }
    }
}
