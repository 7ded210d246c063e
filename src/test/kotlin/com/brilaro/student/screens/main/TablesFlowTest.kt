/*
 * Drives the student app through its breakout-table and sub-room screens against a test school
 * server, checking both what is on screen and which socket events the server recorded. Each test
 * starts from helpers inherited from InClassDriver, then waits with idleUntil for a condition that
 * joins the app's state and the server's state. joinAtTables and pickTheBench are meant to run in
 * that order: the first seats Ann at table 1 on the tables screen, and the second moves her to
 * table 2 and into the class. seat, switches and joins read the server's records, so each check
 * proves what the app actually sent, not only what it drew.
 */
package com.brilaro.student.screens.main

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.material.tabs.TabLayout
import stubs.server.Room
import stubs.server.Table

/** The breakout tables and the sub-rooms of a class, from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TablesFlowTest : InClassDriver() {
    /** Biology 101 with two tables, students choosing their own: Ann joins it, is seated at the first and picks one on the tables screen. */
    private fun joinAtTables() {
        // The new table gets vtgId 2, and the class's existing table, shown as "Main table", is
        // vtgId 1; seat() and switches() compare against these numbers.
        bio.tables += Table(2, "Lab bench")
        bio.seatingStrategy = "STUDENT_CONTROLLED"
        // Granting camera and microphone up front means joining the class never stops at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signInWithSaml(ann)
        joinRoomByName("Biology 101")
        awaitLobby()
        click(R.id.join_class_button)
        // The condition checks three things: the app is on the tables screen, the server has Ann
        // at table 1, and both table labels are drawn.
        idleUntil("both tables listed") { destination() == R.id.tablesFragment && seat() == 1 && tableItems().flatMap { texts(it) }.containsAll(listOf("Main table", "Lab bench")) }
    }

    /**
     * This is null while the server has no participant entry or no table for Ann, so it also works
     * as a check that she is not seated.
     */
    private fun seat() = room.participants[ann.email]?.table?.vtgId
    /**
     * Keeps the order in which the app asked to switch tables, so listOf(2, 1) means a move to the
     * bench and then back to the main table; each event's payload is read as a map.
     */
    private fun switches() = room.events.filter { it.first == "StudentSwitchVtg" }.map { (it.second as Map<*, *>)["movingToVtg"] }
    /**
     * Only the pager's currently attached children are returned, so a table scrolled out of view
     * would be missing from the list.
     */
    private fun tableItems() = view<RecyclerView>(R.id.fragment_tables_view_pager).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Both the conference screen and its "more" control must be up; the fragment alone could still
     * be loading.
     */
    private fun inClass() = screen() is ConferenceFragment && shown(R.id.more)

    /** On the tables screen Ann picks the lab bench: the app asks the stand-in for it and enters the class there. */
    private fun pickTheBench() {
        val bench = tableItems().first { "Lab bench" in texts(it) }
        assertTrue(bench.findViewById<View>(R.id.fragment_table_button_join).performClick())
        // switches() == listOf(2) requires exactly one switch request, so a repeated or extra
        // request fails the wait.
        idleUntil("seated at the lab bench, in the class") { seat() == 2 && switches() == listOf(2) && inClass() }
    }

    @Test
    fun aStudentSeesTheTablesJoinsAnotherAndFollowsTheInstructorsMove() {
        joinAtTables()
        assertControlsShown("the tables", ids = listOf(R.id.log_out_button)) // Leave class among them
        // back on the tables screen asks to leave the class; cancel stays
        activity.onBackPressedDispatcher.onBackPressed()
        // The dialog is identified by its message text, not merely by a dialog being open.
        idleUntil("the leave dialog") { latestDialog()?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.leave_class_message) }
        latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancelling must close the dialog without leaving the tables screen.
        idleUntil("still on the tables screen") { latestDialog() == null && destination() == R.id.tablesFragment }
        pickTheBench()
        server.instructor.moveStudent(room, ann.email, 1)
        // The instructor's move changes the seat on the server, but switches() only grows when the
        // app sends its own switch to table 1; both conditions together show that the app
        // followed.
        idleUntil("the app follows the move to the main table") { switches() == listOf(2, 1) && seat() == 1 }

        // the instructor, at no table, joins Ann's table during the breakout
        val at = { table: String -> activity.getString(R.string.instructor_at, table) in texts(activity.window.decorView) }
        server.instructor.enterRoom(room, plum)
        // This first checks that the instructor shows up without a table, so the later "at Main
        // table" text can only come from joinTable.
        idleUntil("the instructor in the class") { "Professor Plum" in texts(activity.window.decorView) && !at("Main table") }
        server.instructor.joinTable(room, plum, 1)
        idleUntil("the instructor at Ann's table") { at("Main table") }
    }

    @Test
    fun aLockedSeatingRefusesTheSwitch() {
        joinAtTables()
        pickTheBench()
        server.instructor.setSeating(room, locked = true)
        // The click below needs the lock indicator to be drawn first, otherwise the tap could
        // reach an unlocked button.
        idleUntil("the lock shown") { shown(R.id.tableLock) }
        Thread.sleep(600)
        click(R.id.change_table_button)
        // A locked seating answers the change-table tap with a popup hint, not with a screen
        // change.
        idleUntil("the locked hint") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // The seat and the switch history are unchanged since pickTheBench, so the tap sent no new
        // switch request.
        assertTrue(inClass() && switches() == listOf(2) && seat() == 2)
    }

    /**
     * Counts room joins recorded by the server; the last test compares the count before and after
     * a move.
     */
    private fun joins(r: Room) = r.events.count { it.first == "StudentJoinedRoom" }

    @Test
    fun aStudentMovesToASubRoomAndTheInstructorMovesThemBack() {
        // The lab is a class of its own, with Ann as a member, and is listed as a sub-room of
        // Biology 101.
        val lab = server.addClass(school, "Biology 101 lab", members = listOf(ann.email)).also { bio.subRooms += it }
        val labRoom = school.roomFor(lab)
        joinClass()
        val tabs = view<TabLayout>(R.id.tabs_indicator)
        // The sub-rooms tab is found by its label, not by position, because the set of tabs
        // depends on what the class offers.
        idleUntil("the sub-rooms page") { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == activity.getString(R.string.sub_rooms) } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == activity.getString(R.string.sub_rooms) }.select()
        // the lab's card is scrolled to, below the main room's
        val card = { view<RecyclerView>(R.id.sub_rooms).let { l -> l.scrollToPosition(l.adapter!!.itemCount - 1); (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Biology 101 lab" in texts(it) } } }
        // card() scrolls to the last item on every call, because the lab's card sits below the
        // main room's and is only found once it is attached.
        idleUntil("the lab listed") { card() != null }
        assertTrue(card()!!.findViewById<View>(R.id.join).performClick())
        // the app's last step into a room is joining its chat
        idleUntil("Ann in the lab") { joins(labRoom) == 1 && labRoom.events.any { it.first == "JoinChat" } }

        // Ann already joined the main room once at the start, so the check after the move needs a
        // count above this one, not merely a nonzero count.
        val before = joins(room)
        server.instructor.switchRoom(labRoom, ann.email, room)
        // Being in the class again means the app has re-entered the conference screen, in addition
        // to the server recording a new join.
        idleUntil("Ann back in the class's room") { joins(room) > before && inClass() }
    }
}
