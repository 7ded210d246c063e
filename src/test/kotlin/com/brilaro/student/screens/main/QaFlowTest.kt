/*
 * Drives the class screen's Q&A feature under Robolectric and checks both the screens and the
 * server's forum records in `room.forum`. Each test joins the class, opens Q&A from its button and
 * posts through the post screen; the instructor then acts through `server.instructor`. Every step
 * waits with idleUntil until the views or records reflect the change before the next one reads
 * them. The helpers are order-bound: openQa must run first, because post, row and the thread steps
 * look up views that exist only on the Q&A screens. The second test sets an older apiVersion and a
 * toxic word to show what is refused or never reaches the server.
 */
package com.brilaro.student.screens.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.appDate
import stubs.server.json

/** Q&A from the class screen's button, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class QaFlowTest : InClassDriver() {
    /**
     * Joins the class, then taps the Q&A button. The wait needs both the qaFragment destination
     * and the post button shown, so later clicks find a laid-out screen.
     */
    private fun openQa() {
        joinClass()
        click(R.id.qa_button)
        idleUntil("the Q&A screen") { destination() == R.id.qaFragment && shown(R.id.postQuestion) }
    }

    /**
     * Opens the post screen, types the subject and taps Post or the anonymous post button, then
     * waits to return to the thread list. It ends on qaFragment, so calls can be chained, as the
     * first test does twice in a row.
     */
    private fun post(subject: String, anonymous: Boolean = false) {
        // A fixed 600 ms of real time passes before the tap; the same pause comes before the other
        // taps on postQuestion and back.
        Thread.sleep(600)
        click(R.id.postQuestion)
        idleUntil("the post screen") { destination() == R.id.postQuestionFragment }
        view<EditText>(R.id.subjectEdit).setText(subject)
        click(if (anonymous) R.id.postAnonymous else R.id.post)
        idleUntil("back at the threads") { destination() == R.id.qaFragment }
    }

    /**
     * Searches only the RecyclerView's currently attached children, so a row scrolled off screen
     * is not found and first() throws NoSuchElementException. For example, with rows "What is a
     * cell?" and "Is a virus alive?", the subject picks exactly one of them.
     */
    private fun row(subject: String) = view<RecyclerView>(R.id.questionsRecycler).let { t -> (0 until t.childCount).map { t.getChildAt(it) }.first { subject in texts(it) } }
    private fun allTexts() = texts(activity.window.decorView)
    /**
     * Returns the top-level question (parentId null) with that text, or null until the post
     * reaches the server. That is why callers wrap it in idleUntil before using !!.
     */
    private fun question(text: String) = room.forum.firstOrNull { it["text"] == text && it["parentId"] == null }

    private fun askedEarlier() {
        // Seeds a question by bob before Q&A opens, so the list must load it from the server
        // rather than from the app's own posts. A null parentId makes it a top-level question.
        room.forum += json("id" to "q0", "userName" to bob.email, "displayName" to bob.name, "text" to "Asked before you came", "parentId" to null,
            "isAnonymous" to false, "isVerified" to false, "pinned" to null, "dateCreated" to appDate(System.currentTimeMillis()), "roomId" to room.roomId)
    }

    @Test
    fun aStudentSeesEarlierQuestionsPostsQuestionsOpensTheThreadSeesTheInstructorsAnswerAndAnswers() {
        askedEarlier()
        openQa()
        // Waits for the seeded question before posting, so the later count of three rows is the
        // seeded question plus the two posted ones.
        idleUntil("the earlier question loaded") { "Asked before you came" in allTexts() }
        post("What is a cell?")
        post("Is a virus alive?", anonymous = true)
        idleUntil("both questions at the stand-in") { question("What is a cell?") != null && question("Is a virus alive?") != null }
        // The named post carries the signed-in user's email as userName, and the anonymous post is
        // stored with isAnonymous true.
        assertEquals(ann.email, question("What is a cell?")!!["userName"])
        assertEquals(true, question("Is a virus alive?")!!["isAnonymous"])
        val threads = view<RecyclerView>(R.id.questionsRecycler)
        idleUntil("three questions listed") { threads.adapter!!.itemCount == 3 }

        row("What is a cell?").performClick()
        // The id comes from the server's record, because both the instructor's answer and the
        // student's reply point to this thread through parentId.
        val id = question("What is a cell?")!!["id"].toString()
        server.instructor.answerQuestion(room, plum, id, "The unit of life.")
        idleUntil("the instructor's answer in the thread") { "The unit of life." in allTexts() }

        // Checked before setSessionSetting turns anonymous Q&A on below, so the switch appearing
        // later shows the thread screen reacting to the session setting.
        assertFalse("no anonymous switch: the class does not allow anonymous Q&A", shown(R.id.anonymous))
        view<EditText>(R.id.messageEdit).setText("Thanks!")
        click(R.id.send)
        idleUntil("my answer at the stand-in, with my name") { room.forum.any { it["parentId"] == id && it["text"] == "Thanks!" && it["isAnonymous"] == false } }
        server.instructor.setSessionSetting(room, "allowAnonymousQA", true)
        idleUntil("the switch once the class allows it") { shown(R.id.anonymous) }
        val answers = view<RecyclerView>(R.id.chatRecycler)
        // Three items is one more than the two replies. The count drops to two once the
        // instructor's answer is deleted below.
        idleUntil("my answer in the thread") { answers.adapter!!.itemCount == 3 }
        // Scrolls to the last position so the reply's view is attached and its text can be found
        // among the shown views.
        answers.scrollToPosition(2)
        idleUntil("my answer shown") { "Thanks!" in allTexts() }
        // The row's reply count reads 2: the instructor's answer plus the student's reply.
        idleUntil("two replies on the thread") { texts(row("What is a cell?")).contains("2") }

        val plumsAnswer = room.forum.first { it["text"] == "The unit of life." }["id"].toString()
        server.instructor.verifyAnswer(room, plumsAnswer)
        server.instructor.pinTopic(room, id)
        // verifyAnswer marks the instructor's answer and pinTopic pins the thread. The row must
        // then show both the accepted and the pinned icon.
        idleUntil("the thread verified and pinned") { row("What is a cell?").let { it.findViewById<View>(R.id.accepted).isShown && it.findViewById<View>(R.id.pinned).isShown } }
        server.instructor.deleteQuestion(room, plumsAnswer)
        // An answer is deleted through deleteQuestion using the answer's own id, and the open
        // thread goes from three items to two.
        idleUntil("the deleted answer gone") { answers.adapter!!.itemCount == 2 && "The unit of life." !in allTexts() }
        server.instructor.deleteQuestion(room, question("Is a virus alive?")!!["id"].toString())
        // Two rows remain after the anonymous question is deleted: the seeded question and the one
        // with the thread.
        idleUntil("the deleted question gone") { threads.adapter!!.itemCount == 2 }

        Thread.sleep(600)
        click(R.id.back)
        idleUntil("the class screen") { destination() == R.id.conferenceFragment && shown(R.id.qa_button) }
        // The thread that was read counts no more: only Bob's question is unread.
        idleUntil("one unread on the Q&A button") { shown(R.id.qaUnreadBadge) && texts(view(R.id.qaUnreadBadge)) == listOf("1") }
    }

    @Test
    fun anEmptyQuestionIsNotPostedAToxicOneIsRefusedAndOnAServerTooOldForQaNoEarlierQuestionLoadsNorAnswerIsSent() {
        // Sets the school's apiVersion before joining. The closing assertions show that with this
        // value the seeded question never loads and the reply is never stored, while a new
        // question is still posted.
        school.apiVersion = "3.1.50"
        // Adds a word the server treats as toxic, so a subject containing it is refused with an
        // error dialog.
        room.toxicWords += "stupid"
        askedEarlier()
        openQa()
        Thread.sleep(600)
        click(R.id.postQuestion)
        idleUntil("the post screen") { destination() == R.id.postQuestionFragment }
        view<EditText>(R.id.subjectEdit).setText("   ")
        // A subject of spaces only leaves both the Post and the anonymous post button disabled.
        assertFalse(view<View>(R.id.post).isEnabled || view<View>(R.id.postAnonymous).isEnabled)
        view<EditText>(R.id.subjectEdit).setText("A stupid question")
        click(R.id.post)
        idleUntil("the toxic-content error") { latestDialog()?.let { activity.getString(R.string.error_dialog_title) in texts(it.window!!.decorView) } == true }
        latestDialog()!!.dismiss()
        // After the error dialog is dismissed, the app is back at the thread list rather than
        // still on the post screen.
        idleUntil("back at the threads") { destination() == R.id.qaFragment }

        post("What is a cell?")
        idleUntil("the question listed") { "What is a cell?" in allTexts() }
        // Checked only after the new question is listed, so the list has finished loading yet
        // still lacks the seeded question.
        assertFalse("Asked before you came" in allTexts())
        row("What is a cell?").performClick()
        idleUntil("the thread open") { shown(R.id.messageEdit) }
        view<EditText>(R.id.messageEdit).setText("Thanks!")
        click(R.id.send)
        // A cleared box only shows that the app handled the send. The loop below gives any request
        // time to reach the server before the final check.
        idleUntil("the answer box cleared") { view<EditText>(R.id.messageEdit).text.isEmpty() }
        // Ten rounds of 100 ms real time, each draining the main looper, so a late write to the
        // server would have landed before the assertion.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The forum holds exactly the seeded question and the new one, in that order.
        assertEquals(listOf("Asked before you came", "What is a cell?"), room.forum.map { it["text"] }) // no toxic question, no answer
    }
}
