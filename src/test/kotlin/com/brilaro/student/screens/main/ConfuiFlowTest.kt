/*
 * Checks the class screen's layout and menu under Robolectric through InClassDriver. The tests
 * join a class, let the server's instructor side enter the room and switch pages, and then assert
 * which controls show, that they fit the window, and that the gallery paging and the full-screen
 * view react. page() finds the pager's page in view by its window position, and tapAt feeds raw
 * down and up touches through the activity. The last test records uncaught exceptions from every
 * thread while it taps, then restores the previous handler.
 */
package com.brilaro.student.screens.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.students.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The class menu's help-centre entry opens the class's help link; the class screen and its menu show their controls. */
@RunWith(RobolectricTestRunner::class)
class ConfuiFlowTest : InClassDriver() {

    @Test
    fun theClassMenusHelpCentreOpensTheClassHelpLink() {
        // The class's help link is set before joining, so the menu has it to open.
        bio.helpCenterURL = "https://help.acme.example/students"
        joinClass()
        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        assertTrue(latestDialog()!!.findViewById<View>(R.id.helpCenter)!!.performClick())
        idleUntil("the help link opened") {
            // Drains every started intent until none remain, and stops at the first VIEW intent
            // for the class's help link.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.action == Intent.ACTION_VIEW && it.dataString == "https://help.acme.example/students" }
        }
    }

    /**
     * Text of the selected tab, or "null" when none is selected.
     */
    private fun selectedTab() = view<TabLayout>(R.id.tabs_indicator).run { getTabAt(selectedTabPosition)?.text.toString() }

    /** The pager's page in the window. */
    private fun page(): View = (view<ViewGroup>(R.id.screens_view_pager).getChildAt(0) as ViewGroup).let { pages ->
        (0 until pages.childCount).map(pages::getChildAt).first { IntArray(2).also(it::getLocationInWindow)[0] == 0 }
    }

    /** From the launcher, the instructor's page, the gallery, a participant full screen and the class menu show their controls; the gallery's arrows and the close act. */
    @Test
    fun theClassScreenAndItsMenuShowTheirControlsInsideTheWindowAndTheGalleryAndFullScreenAct() {
        // Seven extra users join the school and the class's member list before the student joins.
        val mates = (1..7).map { server.addUser(school, "mate$it@acme.example", "Mate $it").also { m -> bio.members += m.email } }
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.switchScreen(room, "USER_VIDEO")
        // Both the tab and the page's contents must show the instructor's page.
        idleUntil("the instructor's page") { selectedTab() == activity.getString(R.string.instructor_video) && "Professor Plum" in texts(page()) }
        // Every control of the class bar must be shown on the instructor's page.
        listOf(R.id.change_table_button, R.id.chat_button, R.id.qa_button, R.id.notes_button, R.id.reactionsButton, R.id.raise_hand_button,
            R.id.more, R.id.camera_state_toggle, R.id.microphone_state_toggle).forEach { assertTrue(shown(it)) }
        assertControlsShown("the instructor's page")

        // With the seven classmates in the room, the gallery needs two pages.
        mates.forEach { server.instructor.enterRoom(room, it) }
        server.instructor.switchScreen(room, "VIDEO_WALL")
        // Reads the page counter of the page in view on every call.
        val pageValue = { page().findViewById<TextView>(R.id.pageValue).text.toString() }
        // The counter reads "1/2" on the first of the two pages.
        idleUntil("the gallery's first of two pages") { selectedTab().startsWith(activity.getString(R.string.content_page_title_gallery_zero)) && pageValue() == "1/2" }
        assertControlsShown("the gallery")
        assertTrue(page().findViewById<View>(R.id.next).performClick())
        idleUntil("the gallery's second page") { pageValue() == "2/2" }
        // Spaces the previous-page tap at least 600 ms of real time after the next-page tap.
        Thread.sleep(600)
        assertTrue(page().findViewById<View>(R.id.prev).performClick())
        idleUntil("the gallery's first page again") { pageValue() == "1/2" }

        // A tap on the instructor's tile shows him full screen; its close button closes it.
        assertTrue(view<RecyclerView>(R.id.instructors).getChildAt(0).findViewById<View>(R.id.holder).performClick())
        // The close button appears once the instructor is full screen.
        idleUntil("the instructor full screen") { shown(R.id.closeFullscreenParticipant) }
        assertControlsShown("full screen")
        click(R.id.closeFullscreenParticipant)
        // Full screen is closed once its close button hides and the class bar's chat button shows
        // again.
        idleUntil("full screen closed") { !shown(R.id.closeFullscreenParticipant) && shown(R.id.chat_button) }

        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        // The menu dialog's own decor view, since its views live outside the activity's window.
        val menu = latestDialog()!!.window!!.decorView
        // The menu must list exactly these four entries in this order; blank texts are dropped
        // first.
        assertEquals(listOf(R.string.class_info, R.string.class_help_center, R.string.class_settings, R.string.leave_class).map(activity::getString), texts(menu).filter { it.isNotBlank() })
        assertControlsShown("the class menu", menu)
    }

    /** A finger's tap at [x], [y] of the window, as the screen hands it on (down, then up). */
    private fun tapAt(x: Float, y: Float) {
        // Both events share one down time; each is dispatched through the activity and then
        // recycled.
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { activity.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** In full screen a tap on empty space brings the controls back, the minimize button with them, and they stay. */
    @Test
    fun aTapOnEmptySpaceInFullScreenBringsTheControlsBack() {
        // Exceptions from any thread are collected rather than crashing, and they are read under
        // the same lock.
        val thrown = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(thrown) { thrown += e } }
        // finally restores the previous handler even when a wait or a tap fails.
        try {
            joinClass()
            server.instructor.enterRoom(room, plum)
            server.instructor.switchScreen(room, "USER_VIDEO")
            idleUntil("the instructor's page") { selectedTab() == activity.getString(R.string.instructor_video) && "Professor Plum" in texts(page()) }
            assertTrue(view<RecyclerView>(R.id.instructors).getChildAt(0).findViewById<View>(R.id.holder).performClick())
            // Full screen starts with its controls hidden, so the maximize button is not shown.
            idleUntil("the instructor full screen") { shown(R.id.closeFullscreenParticipant) && !shown(R.id.maximize) }

            // the lower middle of the participant's video, away from its close button: nothing one taps lies there
            val video = view<View>(R.id.fullScreenParticipant)
            val at = IntArray(2).also(video::getLocationInWindow)
            // For a video at (0,100) that is 1080 by 1920, the tap lands at (540,1540), centred
            // and three quarters down.
            tapAt(at[0] + video.width / 2f, at[1] + video.height * 3 / 4f)
            // The wait also ends on a caught exception, so the assertion below reports it instead
            // of a timeout.
            idleUntil("the controls back") { synchronized(thrown) { thrown.isNotEmpty() } || shown(R.id.fullscreenUserControls) }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // past the fades
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // Compared with an empty list, so any caught exceptions appear in the failure message.
        assertEquals(emptyList<Throwable>(), thrown)
        listOf(R.id.maximize, R.id.fullscreenUserControls, R.id.tabs_indicator, R.id.closeFullscreenParticipant).forEach {
            assertTrue("${activity.resources.getResourceEntryName(it)} not shown", shown(it))
        }
        // The maximize button must be both shown and enabled.
        assertTrue(view<View>(R.id.maximize).isEnabled)
    }
}
