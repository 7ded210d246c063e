/*
 * Plays a live class in which the instructor, acting through the server object, starts, locks,
 * shares, marks and stops polls and quizzes while the student answers from the class screen's
 * pages. Polls are found by walking the whole view tree for the visible PollView and answered with
 * real touch events. Quizzes are answered by clicking rows of the options list or by typing a
 * word. Every answer waits 600 ms of wall time first, then idles until the server's answers for
 * ann's email match the expected value.
 */
package com.brilaro.student.screens.main

import android.view.View
import android.view.ViewGroup
import com.brilaro.student.ui.view.PollView
import com.brilaro.students.R
import app.poll2.Poll
import app.poll2.PollType
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A poll and a quiz that the instructor starts in a live class, answered from the class screen. */
@RunWith(RobolectricTestRunner::class)
class PollQuizFlowTest : InClassDriver() {
    /**
     * Walks the tree depth-first, putting a view before its children, and returns every instance
     * including hidden ones; callers filter with isShown.
     */
    private fun <T : View> all(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    /** Selects the class screen's page whose tab reads [title]. */
    private fun openPage(title: String) {
        val tabs = view<TabLayout>(R.id.tabs_indicator)
        // Waits until a tab with the title exists, then selects the first match.
        idleUntil("the page $title") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text.toString() == title } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == title }.select()
    }

    /**
     * Only clickable children of the first shown PollView count as buttons, so a locked poll
     * leaves this list empty.
     */
    private fun pollButtons(): List<View> = all(activity.window.decorView, PollView::class.java).first { it.isShown }
        .let { p -> (0 until p.childCount).map { p.getChildAt(it) }.filter { it.isClickable } }

    private fun answer(poll: stubs.server.Poll, option: Int, held: String) {
        Thread.sleep(600)
        touch(pollButtons()[option])
        // Poll answers are compared as a list string, for example "[0, 2]".
        idleUntil("answer $held at the stand-in") { poll.answers[ann.email].toString() == held }
    }

    /** A finger's tap: down and up on the view (a disabled or unclickable view takes no click). */
    private fun touch(v: View) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
        // Each event is placed at the view's centre with zero down and event times, dispatched
        // straight to the view so its own touch handling decides, and recycled afterwards.
        val e = android.view.MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0); v.dispatchTouchEvent(e); e.recycle()
    }

    /**
     * Keeps idling until the wall clock passes the deadline, so posted work still runs during the
     * wait.
     */
    private fun idleFor(ms: Long) { val end = System.currentTimeMillis() + ms; idleUntil("$ms ms") { System.currentTimeMillis() > end } }

    /** The poll that the shown class-wide page holds. */
    private fun shownPoll(): Poll? = all(activity.window.decorView, PollView::class.java).firstOrNull { it.isShown }?.pollState

    /** The poll reaches the class-wide page over the instructor's video; answers reach the stand-in; a locked poll takes none; the shared, marked results show. */
    @Test
    fun aStudentAnswersSingleAndMultipleChoicePollsOnTheClassWidePageALockedPollTakesNoAnswerAndTheResultsShow() {
        joinClass()
        server.instructor.enterRoom(room, plum)
        val poll = server.instructor.startPoll(room, listOf("Yes", "No"))
        val page = activity.getString(R.string.content_page_title_classwide_screen)
        openPage(page)
        idleUntil("the poll on the class-wide page") { shownPoll()?.uid == poll.id }
        // A two-option poll arrives as single-button type with the options in the order sent.
        assertEquals(PollType.SingleButton to listOf("Yes", "No"), shownPoll()!!.let { it.type to it.options.map { o -> o.type } })
        idleUntil("the poll's two buttons") { pollButtons().size == 2 }
        answer(poll, 1, "[1]")
        answer(poll, 0, "[0]") // single choice: the new answer replaces the old

        server.instructor.lockPoll(room, poll)
        idleUntil("the poll locked, its buttons too") { shownPoll()?.isLocked == true && pollButtons().isEmpty() }
        val pollView = all(activity.window.decorView, PollView::class.java).first { it.isShown }
        // Counts the room's events whose text contains ANSWER_POLL, so a new answer sent from the
        // app would raise the count.
        val sent = { room.events.count { "ANSWER_POLL" in it.toString() } }
        val before = sent()
        (0 until pollView.childCount).forEach { touch(pollView.getChildAt(it)) }
        // After 1.5 s, both the event count and the stored answer must be unchanged from before
        // the touches.
        idleFor(1500)
        assertEquals(before to "[0]", sent() to poll.answers[ann.email].toString())

        server.instructor.sharePollResults(room, poll)
        // Marks option 1 as right, so the results must read Yes unselected and No selected.
        server.instructor.markPollAnswers(room, poll, listOf(1))
        idleUntil("the results, the right one marked") { shownPoll()?.results?.map { it.text to it.selected } == listOf("Yes" to false, "No" to true) }
        // A mark counts as visible only if it is shown and laid out with non-zero width.
        val marks = { all(activity.window.decorView, PollView::class.java).first { it.isShown }.let { p -> (0 until p.childCount).map { p.getChildAt(it).findViewById<View>(R.id.selection_mark).let { m -> m.isShown && m.width > 0 } } } }
        idleUntil("the right option's mark shown, no other") { marks() == listOf(false, true) }

        server.instructor.stopPoll(room, poll)
        idleUntil("the poll gone") { shownPoll() == null }
        val many = server.instructor.startPoll(room, listOf("A", "B", "C"), pollOperation = "MULTIPLE")
        openPage(page)
        // The new poll must be multiple-choice, unlocked and without results, so none of the
        // previous poll's state carries over.
        idleUntil("a multiple-choice poll") { shownPoll()?.let { it.uid == many.id && it.type == PollType.MultipleButtons && !it.isLocked && it.results == null } == true && pollButtons().size == 3 }
        answer(many, 0, "[0]")
        answer(many, 2, "[0, 2]") // multiple choice: the answers add up
    }

    private fun quizOptions(): List<View> = view<androidx.recyclerview.widget.RecyclerView>(R.id.options).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    private fun tap(option: Int) {
        Thread.sleep(600)
        // Uses performClick, which unlike touch does not go through the view's touch handling.
        assertTrue(quizOptions()[option].performClick())
    }

    @Test
    fun aStudentAnswersSingleAndMultipleChoiceQuizzesAndAFreeTextOneSeesTheResultsAndALockedQuizTakesNoAnswer() {
        joinClass()
        // The right answer and the stored answers are option indexes given as strings, for example
        // "1".
        val quiz = server.instructor.startQuiz(room, "Which colour?", listOf("Red", "Green"), rightAnswers = listOf("1"))
        openPage(activity.getString(R.string.quick_poll))
        idleUntil("the quiz's two options") { shown(R.id.options) && quizOptions().size == 2 && "Which colour?" in texts(activity.window.decorView) }
        tap(1)
        idleUntil("the answer at the stand-in") { quiz.answers[ann.email] == listOf("1") }
        tap(0)
        idleUntil("a single choice replaced") { quiz.answers[ann.email] == listOf("0") }

        server.instructor.shareQuizResults(room, quiz)
        // Once results are shared, the right option's selection mark shows.
        idleUntil("the results") { shown(R.id.results) && quizOptions()[1].findViewById<View>(R.id.selectionMark).isShown }

        server.instructor.stopQuiz(room, quiz)
        val many = server.instructor.startQuiz(room, "Which are organelles?", listOf("Nucleus", "Wall", "Ribosome"), multiple = true)
        idleUntil("the multiple-choice quiz") { "Which are organelles?" in texts(activity.window.decorView) && quizOptions().size == 3 }
        // Each tap toggles one choice: 0 gives ["0"], 2 gives ["0","2"], and 0 again removes it,
        // leaving ["2"].
        for ((i, held) in listOf(0 to listOf("0"), 2 to listOf("0", "2"), 0 to listOf("2"))) {
            tap(i)
            idleUntil("choices $held at the stand-in") { many.answers[ann.email] == held }
        }

        server.instructor.stopQuiz(room, many)
        val words = server.instructor.startQuiz(room, "One word for a cell?", emptyList(), type = "word-cloud")
        idleUntil("the word quiz") { shown(R.id.messageEdit) && "One word for a cell?" in texts(activity.window.decorView) }
        view<android.widget.EditText>(R.id.messageEdit).setText("nucleus")
        Thread.sleep(600)
        click(R.id.submitButton)
        // The word is typed as "nucleus" but is expected on the server as "Nucleus".
        idleUntil("the word at the stand-in") { words.answers[ann.email] == listOf("Nucleus") }

        server.instructor.lockQuiz(room, words)
        // The locked quiz shows its locked view and disables submit.
        idleUntil("the quiz locked") { shown(R.id.locked) && !view<View>(R.id.submitButton).isEnabled }
    }
}
