/*
 * Drives a student who has already joined a live class through three areas: writing, copying and
 * deleting notes, opening the class information from the more menu, and rating the class when the
 * instructor ends it. Each test starts with joinClass, acts through clicks, then waits with
 * idleUntil until both the screen and the server object's records match. The helpers re-read the
 * notes list rows, the dialogs found by fragment tag and ann's notes on the server on every call,
 * so polled conditions always see fresh state. The 600 ms sleeps keep consecutive taps apart in
 * wall time.
 */
package com.brilaro.student.screens.main

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.students.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notes, class information and the rating as the class ends: from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotesInfoFlowTest : InClassDriver() {
    /**
     * Read again on each access, so idleUntil conditions see notes as they arrive; no entry for
     * ann's email reads as an empty list.
     */
    private val notes get() = room.notes[ann.email].orEmpty()
    /**
     * Only the rows the RecyclerView currently has as child views, in on-screen order; rows
     * scrolled out of view are not included.
     */
    private fun rows() = view<RecyclerView>(R.id.recycler).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    /**
     * A row counts as a note only if it has a delete button, so any other rows in the same list
     * are ignored.
     */
    private fun noteRows() = rows().filter { it.findViewById<View>(R.id.delete) != null }
    /**
     * Null while no fragment has the tag or it is not a DialogFragment, so callers can poll it
     * before the dialog exists.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
    /**
     * Searches the fragment's dialog window, not its fragment view; requireDialog throws if the
     * fragment has no dialog.
     */
    private fun <T : View> DialogFragment.find(id: Int): T = requireDialog().findViewById(id)

    /**
     * The 600 ms wall-time pause before tapping send keeps this tap apart from the previous one.
     */
    private fun write(text: String) {
        view<EditText>(R.id.messageEdit).setText(text)
        Thread.sleep(600)
        click(R.id.send)
    }

    @Test
    fun aStudentWritesTwoNotesSeesThemWithTheirTimesCopiesOneAndDeletesOneButSendsNoEmptyNote() {
        joinClass()
        click(R.id.notes_button)
        // The notes load asynchronously, so this waits for the destination, the input box and the
        // loading indicator to go away together.
        idleUntil("the notes screen") { destination() == R.id.notesFragment && shown(R.id.messageEdit) && !shown(R.id.loading) }

        // Whitespace-only text counts as empty, so the send button stays hidden.
        view<EditText>(R.id.messageEdit).setText("   ")
        assertFalse("no send button for an empty note", shown(R.id.send))

        write("Cells divide by mitosis")
        // Waiting for the box to be emptied as well as for the server count means the second note
        // is typed into an empty box.
        idleUntil("the first note at the server and the box emptied") { notes.size == 1 && view<EditText>(R.id.messageEdit).text.isEmpty() }
        write("Ribosomes make proteins")
        idleUntil("both notes listed") { noteRows().size == 2 }
        // The server keeps the notes in send order under the noteText key.
        assertEquals(listOf("Cells divide by mitosis", "Ribosomes make proteins"), notes.map { it["noteText"] })
        // Each ts is parsed with a numeric offset and shown as HH:mm in the device's default zone;
        // for example, a time of 10:05:00.000+0000 under a UTC default zone becomes "10:05".
        val times = notes.map { DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
            .format(Instant.from(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(it["ts"] as String))) }
        assertEquals(times, noteRows().map { it.findViewById<TextView>(R.id.label).text.toString() })

        // The long press opens a popup window, and Robolectric's application shadow returns the
        // latest one so its copy item can be clicked.
        assertTrue(noteRows().last().performLongClick())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.copy).performClick())
        idleUntil("the note copied") { (activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()) == "Ribosomes make proteins" }

        // This deletes the first note sent, and the positive button of the confirmation dialog
        // confirms it.
        assertTrue(noteRows().first().findViewById<View>(R.id.delete).performClick())
        idleUntil("the delete question") { latestDialog() != null }
        assertTrue(latestDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick())
        // Waits for both the list and the server to drop to one note before checking which note is
        // left.
        idleUntil("one note left, at the server too") { noteRows().size == 1 && notes.size == 1 }
        assertEquals("Ribosomes make proteins", notes.single()["noteText"])
        assertEquals("Ribosomes make proteins", noteRows().single().findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun aStudentSeesTheClassInformationFromTheMoreMenu() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        server.instructor.enterRoom(room, bob)
        // Both names appearing anywhere in the window shows that the room's membership has reached
        // the app before the info dialog opens.
        idleUntil("Plum and Bob shown") { texts(activity.window.decorView).let { t -> "Professor Plum" in t && "Bob Stone" in t } }
        click(R.id.more)
        idleUntil("the class menu") { latestDialog() != null }
        assertTrue(latestDialog()!!.findViewById<View>(R.id.classInfo)!!.performClick())
        // The className field is polled until it has text, so the checks below read values that
        // have been filled in.
        idleUntil("the class information") { dialog("class-info")?.find<TextView>(R.id.className)?.text?.isNotEmpty() == true }
        val info = dialog("class-info")!!
        assertEquals("Biology 101", info.find<TextView>(R.id.className).text.toString())
        // The students in the room (Ann, Bob) and the instructor.
        assertEquals(activity.resources.getQuantityString(R.plurals.participants, 3, 3), info.find<TextView>(R.id.participants).text.toString())
        // The expected text uses the plural form for the class's real table count; for example, 4
        // tables gives the quantity-4 string with 4 inserted.
        val tables = room.schoolClass.tables.size
        assertEquals(activity.resources.getQuantityString(R.plurals.tables_format, tables, tables), info.find<TextView>(R.id.tables).text.toString())
    }

    @Test
    fun whenTheInstructorEndsTheClassTheStudentRatesIt() {
        joinClass()
        server.instructor.endClass(room, askReview = true)
        // The dialog must show while the dashboard is the current destination, meaning the student
        // has already been moved out of the class.
        idleUntil("the rating dialog over the dashboard") { dialog("rating")?.dialog?.isShowing == true && destination() == R.id.dashboardFragment }
        val rating = dialog("rating")!!
        assertTrue(rating.find<View>(R.id.rating4).performClick())
        // Keeps the confirm tap apart from the star tap in wall time.
        Thread.sleep(600)
        assertTrue(rating.find<View>(R.id.confirm).performClick())
        idleUntil("the rating at the server") { school.reviews.isNotEmpty() }
        // The fourth rating button is stored as a reviewValue of 4.0, with this room's id and
        // ann's email as userName.
        assertEquals(4.0, (school.reviews.single()["reviewValue"] as Number).toDouble(), 0.0)
        assertEquals(room.roomId, school.reviews.single()["roomId"])
        assertEquals(ann.email, school.reviews.single()["userName"])
    }

    @Test
    fun aReviewAskedForAsTheInstructorLeavesStillOpensTheRatingDialog() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        idleUntil("Plum shown") { "Professor Plum" in texts(activity.window.decorView) }
        // The instructor leaves before ending the class, and the rating dialog must still open.
        server.instructor.leaveRoom(room, plum)
        server.instructor.endClass(room, askReview = true)
        idleUntil("the rating dialog") { dialog("rating")?.dialog?.isShowing == true }
    }

    @Test
    fun whenTheClassEndsWithoutAReviewTheStudentIsSentOutAndNotAskedToRate() {
        joinClass()
        server.instructor.endClass(room, askReview = false)
        idleUntil("back at the dashboard") { destination() == R.id.dashboardFragment }
        // After reaching the dashboard, one second of wall time and one idle pass give a late
        // rating dialog time to appear before the check that none did.
        Thread.sleep(1000)
        idleUntil("settled") { true }
        assertEquals(null, dialog("rating"))
        assertTrue(school.reviews.isEmpty())
    }
}
