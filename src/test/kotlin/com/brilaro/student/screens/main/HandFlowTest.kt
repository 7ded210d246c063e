/*
 * Covers the student's class-bar actions and the instructor's requests under Robolectric through
 * InClassDriver. The tests cover the raised hand, reactions, request cards, leaving, waiting
 * rooms, reconnecting, captions, the timer and recording. The server's instructor side sends
 * commands and settings, and each test polls until both the server's room records and the views
 * reflect them. Request cards live in one list whose first row's action button accepts. Two tests
 * reach into the app: one calls the microphone use case through the generated component, and one
 * swaps a private list of the reaction overlay by reflection to see what it floats.
 */
package com.brilaro.student.screens.main

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import app.ui.widgets.ReactionPosition
import app.videoclip.VideoClipOptions
import com.brilaro.student.StudentApp
import com.brilaro.student.views.ReactionView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import reaction.Reaction
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The hand, reactions, the instructor's requests, leaving, waiting, reconnecting, the timer and recording status. */
@RunWith(RobolectricTestRunner::class)
class HandFlowTest : InClassDriver() {
    /**
     * The instructor's requests show as one card per request in this list.
     */
    private fun cards() = view<RecyclerView>(R.id.instructorRequests)
    /**
     * Accepts the first card; the assertion fails if its action button has no click listener.
     */
    private fun accept() = assertTrue(cards().getChildAt(0).findViewById<View>(R.id.action).performClick())

    @Test
    fun aStudentRaisesAndLowersTheHandSeesTheServersOrderAndAcceptsTheInstructorsRequests() {
        joinClass()
        // The hand button's selected state shows the hand as up.
        val hand = { view<View>(R.id.raise_hand_button).isSelected }
        // While the microphone is on, the hand is blocked: a tap reaches no server.
        idleUntil("the microphone on") { room.participants[ann.email]!!.state["isMuted"] == false }
        // performClick returns false when no click listener ran, so the tap changes nothing.
        assertFalse(view<View>(R.id.raise_hand_button).performClick())
        // The hand can go up only once the microphone is muted at the server.
        toggle(R.id.microphone_state_toggle, "muted") { room.participants[ann.email]!!.state["isMuted"] == true }
        // Each step needs both the server's raisedHands list and the button's selected state to
        // agree.
        toggle(R.id.raise_hand_button, "the hand up at the server") { ann.email in room.raisedHands && hand() }
        toggle(R.id.raise_hand_button, "the hand down at the server") { ann.email !in room.raisedHands && !hand() }
        toggle(R.id.raise_hand_button, "the hand up again") { ann.email in room.raisedHands && hand() }
        // The server's order of hands decides: the instructor lowers them all.
        server.instructor.lowerAllHands(room)
        // The instructor lowering all hands clears the student's button without any tap.
        idleUntil("the hand lowered by the instructor") { !hand() }

        // The instructor's requests, one card each: unmute, then raise the hand.
        server.instructor.askToUnmute(room, ann.email)
        // Asking to unmute adds exactly one card.
        idleUntil("the unmute card") { cards().childCount == 1 }
        // Its message, its button and its dismiss lie side by side inside the window.
        val root = activity.window.decorView.let { Rect(0, 0, it.width, it.height) }
        // Each view's rectangle in the window, from its location and size.
        val (message, action, cancel) = listOf(R.id.message, R.id.action, R.id.cancel).map { id ->
            cards().getChildAt(0).findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        }
        // All three must be non-empty and inside the window; message and action must not overlap,
        // nor action and cancel.
        assertTrue("$message $action $cancel", listOf(message, action, cancel).all { !it.isEmpty && root.contains(it) } &&
            !Rect.intersects(message, action) && !Rect.intersects(action, cancel))
        accept()
        // Accepting unmutes at the server and removes the card.
        idleUntil("unmuted at the server") { room.participants[ann.email]!!.state["isMuted"] == false && cards().childCount == 0 }

        // The hand can go up only with the microphone off.
        toggle(R.id.microphone_state_toggle, "muted again") { room.participants[ann.email]!!.state["isMuted"] == true }
        // The raise-hand request arrives as a raw command to the student.
        server.instructor.sendCommand(room, ann.email, "REQUEST_TO_RAISE_HAND")
        idleUntil("the raise-hand card") { cards().childCount == 1 }
        accept()
        // Accepting raises the hand at the server and removes the card.
        idleUntil("the hand up at the server") { ann.email in room.raisedHands && cards().childCount == 0 }
    }

    /** In class with nothing blocking the microphone, a clip's options arriving inactive and the instructor's wait ending leave the microphone as it is. */
    @Test
    fun anInactiveClipAndTheEndOfTheInstructorsWaitLeaveAnUnblockedMicrophoneOn() {
        joinClass()
        idleUntil("the microphone on") { room.participants[ann.email]!!.state["isMuted"] == false }
        // The generated component is cast to AppComponent to reach the microphone use case and the
        // state providers.
        val app = (RuntimeEnvironment.getApplication() as StudentApp).generatedComponent() as AppComponent
        val microphone = app.updateMicrophoneStateUseCaseProvider.get()
        // The class must be connected before the use case is called directly.
        assertTrue(app.sessionConnectionStateProvider.get().isConnected())

        // runBlocking runs both suspending calls in order on this thread before the checks.
        runBlocking {
            microphone.videoClipUpdated(VideoClipOptions(active = false, muted = true))
            microphone.instructorWaiting(false)
        }

        // The local participant state must still hold the microphone as on.
        assertTrue(app.myParticipantStateRepositoryProvider.get().isMicOn())
        // The server must still record the microphone as unmuted.
        idleUntil("the microphone still on at the server") { room.participants[ann.email]!!.state["isMuted"] == false }
    }

    @Test
    fun aStudentSendsAReactionSeesAClassmatesAndTheTimerAndRecordingStatus() {
        joinClass()
        click(R.id.reactionsButton)
        // The latest popup the application has shown, read afresh on each call.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        idleUntil("the reactions popup") { popup()?.isShowing == true }
        assertTrue(popup()!!.contentView.findViewById<View>(R.id.reaction_heart).performClick())
        // The server records the reaction as HEART with the student's email as authorUserName.
        idleUntil("the reaction at the server") { room.reactions.any { it["authorUserName"] == ann.email && it["reaction"] == "HEART" } }

        // Robolectric ends the floating animation at its first frame: the overlay's list records what it was given to float.
        val floated = mutableListOf<Reaction>()
        // The overlay is looked up before the classmate reacts, so its list is replaced in time.
        val overlay = view<ReactionView>(R.id.reactionsOverlay)
        // Replaces the private reactions list by reflection with a subclass that records each
        // added reaction while still storing it.
        ReactionView::class.java.getDeclaredField("reactions").apply { isAccessible = true }.set(overlay, object : CopyOnWriteArrayList<ReactionPosition>() {
            // super.add keeps the overlay's own behaviour, and also records the reaction for the
            // check below.
            override fun add(element: ReactionPosition) = super.add(element).also { floated += element.reaction }
        })
        server.instructor.react(room, bob, "THUMBS_UP")
        // The classmate's THUMBS_UP must arrive as a ThumbUp emoji reaction.
        idleUntil("Bob's reaction floating") { floated.any { it is Reaction.EmojiReaction.ThumbUp } }

        // The timer and the recording status the instructor sets show on the class screen.
        server.instructor.setTimer(room, 90_000)
        // 90 000 ms is 1:30, so the text starts with "1:" for as long as the countdown stays above
        // a minute.
        idleUntil("the timer") { shown(R.id.timerView) && view<View>(R.id.timerView).findViewById<TextView>(R.id.timer).text.startsWith("1:") }
        server.instructor.setRecording(room, 1)
        // A recording status of 1 shows the recording mark, and 0 hides it again.
        idleUntil("recording") { shown(R.id.recording) }
        server.instructor.setRecording(room, 0)
        idleUntil("not recording") { !shown(R.id.recording) }
    }

    @Test
    fun aStudentAskedToLeaveStaysOnCancelAndLeavesForTheDashboard() {
        joinClass()
        // Run twice: once to cancel the leave dialog and once to confirm it.
        val askToLeave = {
            Thread.sleep(600) // the more button takes one tap each half second
            click(R.id.more)
            idleUntil("the class menu") { latestDialog() != null }
            assertTrue(latestDialog()!!.findViewById<View>(R.id.leave_class)!!.performClick())
            idleUntil("the leave dialog") { latestDialog()?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.leave_class_message) }
        }
        askToLeave()
        // Cancelling keeps the student in class and online at the server.
        assertTrue(latestDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick())
        idleUntil("still in class") { latestDialog() == null && destination() == R.id.conferenceFragment && shown(R.id.more) }
        assertEquals(true, room.participants[ann.email]?.online)
        askToLeave()
        // Confirming sends the student to the dashboard and offline at the server.
        assertTrue(latestDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick())
        idleUntil("dashboard") { destination() == R.id.dashboardFragment }
        assertEquals(false, room.participants[ann.email]?.online)
    }

    @Test
    fun theInstructorsCaptionsShowOnTheClassScreenAndGoWhenTurnedOff() {
        joinClass()
        val line = { view<TextView>(R.id.roomMode) }
        server.instructor.captions(room, on = true)
        server.instructor.caption(room, "Cells divide by mitosis")
        // Captions must be on before the instructor's caption line appears.
        idleUntil("the caption line") { line().isShown && line().text.toString() == "Cells divide by mitosis" }
        server.instructor.captions(room, on = false)
        // Turning captions off empties the line's text.
        idleUntil("no caption line") { line().text.isEmpty() }
    }

    @Test
    fun aClassWithoutItsInstructorCountsDownDisablesTheLeaveButtonAndLeaves() {
        joinClass()
        // With k12Restrictions on and no instructor present, the overlay starts a countdown to
        // leaving.
        server.instructor.setSessionSetting(room, "k12Restrictions", true)
        val leave = { view<TextView>(R.id.leave) }
        // The leave button stays enabled while the countdown still has time left.
        idleUntil("the countdown") { shown(R.id.renraNexOverlay) && leave().text.startsWith("Leaving the class in") && leave().isEnabled }
        // The countdown runs 31 s of wall time, longer than one wait.
        idleUntil("half the countdown") { leave().text.toString().filter(Char::isDigit).toInt() <= 16 }
        // With 3 seconds left, the text is leave_class_in with 3 and the button is disabled.
        idleUntil("the leave button disabled in the last seconds") { leave().text == activity.getString(R.string.leave_class_in, 3) && !leave().isEnabled }
        // When the countdown ends, the student is on the dashboard and offline at the server.
        idleUntil("dashboard") { destination() == R.id.dashboardFragment && room.participants[ann.email]?.online == false }
    }

    @Test @LazyApplication(LazyLoad.ON)
    fun theInstructorTurnsTheCameraOffAndAsksForItBackWhichTheStudentAcceptsFromTheCard() {
        addFrontCamera()
        joinClass()
        // Reads the server's videoOff flag for the student afresh on each call.
        val videoOff = { room.participants[ann.email]!!.state["videoOff"] }
        idleUntil("the camera on") { videoOff() == false }
        // Turning the camera off needs no answer; turning it on asks the student (a camera already on is asked nothing).
        server.instructor.askCamera(room, ann.email, disable = true)
        // Disabling needs no card; the server records the camera as off.
        idleUntil("the camera off at the server") { videoOff() == true }
        // The default request asks for the camera back, which shows a card.
        server.instructor.askCamera(room, ann.email)
        idleUntil("the camera card") { cards().childCount == 1 }
        // a user taps once the camera shows off: its toggle takes taps again, with no loading mark (the camera-off has ended)
        val toggle = { view<View>(R.id.camera_state_toggle) }
        // The toggle must take taps, be unselected and show no loading mark before the card is
        // accepted.
        idleUntil("the camera shown off") { toggle().isClickable && !toggle().isSelected && !shown(R.id.camera_state_loading) }
        accept()
        // Accepting turns the camera on at the server and removes the card.
        idleUntil("the camera on at the server") { videoOff() == false && cards().childCount == 0 }
    }

    @Test
    fun aStudentWaitsInTheWaitingRoomUntilLetInAndForTheInstructorWhileTheClassIsForStaffOnly() {
        joinClass()
        val label = { view<TextView>(R.id.waitingLabel).text.toString() }
        val leave = { view<TextView>(R.id.leave) }
        server.instructor.setSessionSetting(room, "waitingRoomEnabled", true)
        // Enabling the waiting room shows the overlay with the waiting-room title and its text.
        idleUntil("the waiting room") { shown(R.id.renraNexOverlay) && label() == activity.getString(R.string.waiting_room_title) && shown(R.id.waitingText) }
        // The setting is a JSON array of emails; listing the student's email lets her skip the
        // waiting room.
        server.instructor.setSessionSetting(room, "allowedSkippingWaitingRoom", "[\"${ann.email}\"]")
        idleUntil("let in") { !shown(R.id.renraNexOverlay) }

        server.instructor.setSessionSetting(room, "restrictedToStaffOnly", true)
        // Staff-only shows the overlay with the waiting-for-instructor label, no waiting text and
        // an enabled plain leave button.
        idleUntil("waiting for the instructor") { shown(R.id.renraNexOverlay) && label() == activity.getString(R.string.waiting_for_instructor_allow) &&
            !shown(R.id.waitingText) && leave().isEnabled && leave().text == activity.getString(R.string.leave_class) }
        server.instructor.setSessionSetting(room, "restrictedToStaffOnly", false)
        // Lifting the restriction hides the overlay.
        idleUntil("in class again") { !shown(R.id.renraNexOverlay) }
    }

    @Test
    fun theClassConnectionDropsTheConnectionBarShowsAndTheAppRejoinsTheClass() {
        joinClass()
        idleUntil("no connection bar") { !shown(R.id.connectionErrorHolder) }
        // The server drops the student's class socket.
        server.classSocket.dropConnection(room, ann.email)
        idleUntil("gone at the server") { room.participants[ann.email]?.online == false }
        // The connection bar must appear while the student is offline.
        idleUntil("the connection bar") { shown(R.id.connectionErrorHolder) }
        // Rejoining brings the student back online on the class screen and hides the bar.
        idleUntil("rejoined") { !shown(R.id.connectionErrorHolder) && room.participants[ann.email]?.online == true && destination() == R.id.conferenceFragment }
    }
}
