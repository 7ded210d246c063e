package com.brilaro.student.screens.main

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.dashboard.DashboardFragment
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12, J13 (#8) and the settings (#18): a live class with its instructor and a classmate, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClassFlowTest : AppDriver() {
    private val ann = server.addUser(school, "ann@acme.example", "Ann", tnc = true).also { bio.members += it.email }
    private val plum = server.addUser(school, "plum@acme.example", "Professor Plum", role = "instructor")
    private val bob = server.addUser(school, "bob@acme.example", "Bob Stone").also { bio.members += it.email }
    private val room get() = school.roomFor(bio)

    /** Free seating (neither instructor- nor student-controlled): the app joins at no table and opens the class screen. */
    private fun joinClass() {
        bio.seatingStrategy = "FREE"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        view<EditText>(R.id.room_input_edit_text).setText("Biology 101")
        assertTrue((screen() as DashboardFragment).binding.joinClassButton.performClick())
        awaitLobby()
        click(R.id.join_class_button)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.more) }
    }

    /** The class screen's collectors run on the main looper: the app is closed so that none outlives this test into the next. */
    @After
    fun close() {
        controller.pause().stop().destroy()
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun toggle(id: Int, what: String, reached: () -> Boolean) {
        Thread.sleep(600) // the toggles let one tap through each half second
        click(id)
        idleUntil(what, reached)
    }

    private fun selectedTab() = view<TabLayout>(R.id.tabs_indicator).run { getTabAt(selectedTabPosition)?.text.toString() }

    @Test
    fun aStudentSeesTheInstructorAndAClassmateTheSelectedPageAndTurnsMicrophoneAndCameraOffAndOn() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.enterRoom(room, bob)
        idleUntil("Plum and Bob shown") { texts(activity.window.decorView).let { t -> "Professor Plum" in t && "Bob Stone" in t } }

        server.instructor.switchScreen(room, "USER_VIDEO")
        idleUntil("the instructor's page") { selectedTab() == activity.getString(R.string.instructor_video) }
        server.instructor.switchScreen(room, "VIDEO_WALL")
        idleUntil("the gallery") { selectedTab().startsWith(activity.getString(R.string.content_page_title_gallery_zero)) }

        val me = { room.participants[ann.email]!!.state }
        val muted = me()["isMuted"]
        toggle(R.id.microphone_state_toggle, "microphone toggled at the server") { me()["isMuted"] != muted }
        toggle(R.id.microphone_state_toggle, "microphone back at the server") { me()["isMuted"] == muted }

        // Robolectric's device has no camera: a tap sends the change to the stand-in, and the app reports it off once the camera fails.
        val updates = { room.events.filter { it.first == "ParticipantStateUpdateToServer" }.map { (it.second as Map<*, *>)["videoOff"] } }
        val seen = updates().size
        val off = me()["videoOff"]
        toggle(R.id.camera_state_toggle, "camera change at the server") { updates().drop(seen).any { it != off } }
        idleUntil("camera off at the end") { me()["videoOff"] == true && !view<View>(R.id.camera_state_toggle).isSelected }
    }

    @Test
    fun aStudentOpensTheSettingsFromTheClassAndSwitchesTheAudioOutputAndTheTips() {
        joinClass()
        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        assertTrue(latestDialog()!!.findViewById<View>(R.id.settings)!!.performClick())
        idleUntil("settings") { destination() == R.id.settingsFragment }

        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val rows = { view<RecyclerView>(R.id.sound_settings_recycler) }
        idleUntil("audio outputs listed") { rows().childCount > 1 }
        val speaker = audio.isSpeakerphoneOn
        val row = (0 until rows().childCount).map { rows().getChildAt(it) }.first { v -> texts(v).any { it.contains(if (speaker) "Earpiece" else "Speaker", true) } }
        assertTrue(row.performClick())
        idleUntil("the other output") { audio.isSpeakerphoneOn != speaker }

        val tips = view<View>(R.id.showTips).findViewById<CompoundButton>(R.id.checkbox)
        val never = tips.isChecked
        Thread.sleep(600)
        assertTrue(tips.performClick())
        idleUntil("tips switched") { tips.isChecked != never }
    }
}
