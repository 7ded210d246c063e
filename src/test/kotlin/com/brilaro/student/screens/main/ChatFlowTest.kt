/*
 * Drives the class chat end to end under Robolectric with InClassDriver's helpers. Each test joins
 * a class, opens the chat from the class screen's button, and acts on real views: typing,
 * long-pressing rows, tapping menu entries and audience tabs. It then waits until the server's
 * recorded room and the rendered rows agree. Private helpers find a row by its shown text, walk
 * view trees depth first, and tap the innermost visible clickable view holding a label. Checks are
 * polled with idleUntil rather than asserted once, because the server and the views update
 * asynchronously.
 */
package com.brilaro.student.screens.main

import android.content.DialogInterface
import android.app.DownloadManager
import android.content.ClipboardManager
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brilaro.student.screens.chat.ChatFragment
import com.brilaro.students.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The class chat, from the class screen's chat button against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatFlowTest : InClassDriver() {
    /**
     * The cast throws ClassCastException unless the chat is the current screen, so every caller
     * must run openChat first.
     */
    private fun chat() = screen() as ChatFragment
    /**
     * Only rows the recycler has laid out are its children, so a message scrolled out of the list
     * contributes no text here.
     */
    private fun chatTexts() = texts(chat().binding.recycler)

    private fun openChat() {
        joinClass()
        click(R.id.chat_button)
        // The wait needs both the destination and the message field, so the fragment's view exists
        // before send types into it.
        idleUntil("the chat") { destination() == R.id.chatFragment && shown(R.id.messageEdit) }
    }

    private fun send(text: String) {
        view<EditText>(R.id.messageEdit).setText(text)
        // Leaves 600 ms of real time between filling the field and tapping send, so consecutive
        // taps are never closer than half a second.
        Thread.sleep(600)
        click(R.id.send)
    }

    /** The chat row on screen that shows [text], if any. */
    private fun row(text: String) = chat().binding.recycler.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { text in texts(it) } }

    /** Long-presses the row showing [text] and taps [action] in its reactions and actions menu. */
    private fun menu(text: String, action: Int) {
        // performLongClick returns true only when a long-click listener handled it, so a row
        // without the menu fails here.
        assertTrue(row(text)!!.performLongClick())
        // reactionsPopup stays null until the long press has opened the menu, hence the safe call
        // in the condition.
        idleUntil("the menu") { chat().reactionsPopup?.isShowing == true }
        Thread.sleep(600)
        assertTrue(chat().reactionsPopup!!.contentView.findViewById<View>(action).performClick())
    }

    /**
     * Pre-order list of v and all its descendants; a plain View gives a one-element list, and a
     * group holding two TextViews gives the group, then the first and then the second text view.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The view under [root] with a click listener that shows [text]. */
    private fun tap(root: View, text: String) {
        // Assigned inside the wait's condition so the match found on the last poll is kept for the
        // click.
        var target: View? = null
        // In pre-order a clickable child comes after its clickable parent, so lastOrNull picks the
        // innermost view showing the label rather than an outer container.
        idleUntil(text) { target = all(root).lastOrNull { it.hasOnClickListeners() && it.isShown && text in texts(it) }; target != null }
        Thread.sleep(600)
        assertTrue(target!!.performClick())
    }

    @Test
    fun aStudentSendsAMessageButNoBlankOneAndSeesAndCopiesAClassmatesMessage() {
        openChat()
        // A blank message goes through the same tap path; the size check further down shows it
        // added nothing to the room.
        send("   ")
        send("Hello class")
        // The server keys a message's author as userName, which holds the student's email.
        idleUntil("the stand-in holds it") { room.chat.any { it.message["text"] == "Hello class" && it.message["userName"] == ann.email } }
        idleUntil("it shows") { "Hello class" in chatTexts() }
        // Sending also records a CHAT engagement action in the room.
        idleUntil("the chat engagement at the stand-in") { room.engagementActions.any { it["actionType"] == "CHAT" } }
        // Checked only after the later message has been stored and shown, so exactly one entry
        // means the blank send was dropped.
        assertEquals("a blank message is not sent", 1, room.chat.size)
        server.instructor.chat(room, bob, "Hi Ann")
        idleUntil("Bob's message shows") { "Hi Ann" in chatTexts() }
        // Every shown TextView in the classmate's row must hold text; hidden empty views are
        // allowed.
        assertTrue("a text message's row shows no empty line", all(row("Hi Ann")!!).none { it.isShown && it is TextView && it.text.isBlank() })

        menu("Hi Ann", R.id.copy)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The clip's first item must carry exactly the copied message text.
        idleUntil("copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "Hi Ann" }
        // back to the class screen, and the app closed (@After) before the tasks that its new view posted have run
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs main-looper tasks one at a time and stops once the class screen has a view and the
        // chat is no longer current; idling the whole looper would also run the tasks that view
        // posted.
        while (screen().view == null || screen() is ChatFragment) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test
    fun aStudentEditsRepliesToReactsToAndDeletesHerMessage() {
        openChat()
        send("Helo")
        idleUntil("it shows") { "Helo" in chatTexts() }
        // single fails unless the student has exactly one message; its server id follows the
        // message through the edit, the reply and the delete.
        val id = room.chat.single { it.message["userName"] == ann.email }.id
        // Re-reads the room on each call, so it yields the current version of the message and null
        // once the server has removed it.
        val sent = { room.chat.firstOrNull { it.id == id } }

        menu("Helo", R.id.edit)
        // The edit entry refills the message field with the old text before anything is sent.
        idleUntil("the text to edit") { view<EditText>(R.id.messageEdit).text.toString() == "Helo" }
        send("Hello")
        // Checked by id, so the edit must change the same stored message rather than add a new
        // one.
        idleUntil("edited at the stand-in and shown") { sent()?.message?.get("text") == "Hello" && "Hello" in chatTexts() }

        menu("Hello", R.id.startTopic)
        idleUntil("answering it") { shown(R.id.replyToText) }
        send("And welcome")
        idleUntil("the reply in its thread at the stand-in") {
            // A reply is a separate message whose threadInfo map names the original's id as
            // parentId.
            room.chat.any { it.message["text"] == "And welcome" && (it.message["threadInfo"] as? Map<*, *>)?.get("parentId") == id }
        }

        menu("Hello", R.id.reactionLike)
        // Reactions live on the message itself, each map carrying the reacting user's email as
        // userName.
        idleUntil("the reaction at the stand-in") { sent()!!.reactions.any { it["userName"] == ann.email } }

        menu("Hello", R.id.delete)
        idleUntil("asked to confirm") { latestDialog() != null }
        // Deletion waits for the confirmation dialog's positive button.
        assertTrue(latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick())
        idleUntil("deleted at the stand-in and shown deleted") {
            // The server drops the message entirely, while the row shows the localized deleted
            // text in its place.
            sent() == null && activity.getString(R.string.this_message_was_deleted) in chatTexts()
        }
    }

    @Test
    fun aReplyInAThreadShowsInTheChatUnderItsMessagesPreviewAndSoDoesAClassmatesReply() {
        openChat()
        send("Hello")
        idleUntil("it shows") { "Hello" in chatTexts() }
        menu("Hello", R.id.startTopic)
        idleUntil("answering it") { shown(R.id.replyToText) }
        send("And welcome")
        // The preview is the in_reply_to string formatted with the parent's text, here "Hello".
        val preview = activity.getString(R.string.in_reply_to, "Hello")
        idleUntil("the reply under its message's preview") { row("And welcome")?.let { preview in texts(it) } == true }
        // first() is the earliest stored message, the student's "Hello", so the classmate answers
        // in the same thread.
        server.instructor.chat(room, bob, "Thanks Ann", replyTo = room.chat.first().id)
        idleUntil("a classmate's reply too") { row("Thanks Ann")?.let { preview in texts(it) } == true }
    }

    @Test
    fun aStudentWritesToTheStaffDownloadsAFileAndWritesToAClassmateAlone() {
        openChat()
        // Picks the staff audience; the sent message carries STAFF_IN_ROOM as its targetUser.
        tap(chat().binding.audiencePager, "Staff")
        send("Only for the staff")
        idleUntil("sent to the staff") { room.chat.any { it.message["text"] == "Only for the staff" && it.message["targetUser"] == "STAFF_IN_ROOM" } }

        // Returns to the room audience before the instructor's file arrives.
        tap(chat().binding.audiencePager, "Room")
        // A 64-byte PDF registered with the school, whose download URL is compared below.
        val file = server.addFile(school, "notes.pdf", ByteArray(64), "application/pdf")
        server.instructor.chatFile(room, plum, file)
        idleUntil("the file shows") { "notes.pdf" in chatTexts() }
        val rows = chat().binding.recycler
        // The wait above guarantees a laid-out row naming the file, so first finds it.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "notes.pdf" in texts(it) }
        Thread.sleep(600)
        assertTrue(row.findViewById<View>(R.id.download).performClick())
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The request id the app got is not known here, so ids 0 to 3 are probed; mapNotNull skips
        // ids with no request.
        idleUntil("the download of the stand-in's file") {
            (0L..3L).mapNotNull { downloads.getRequest(it) }.any { shadowOf(it).uri.toString() == server.fileUrl(school, file) }
        }

        // The classmate must be in the room to be listed as a private audience.
        server.instructor.enterRoom(room, bob)
        // Selects the indicator's second tab, whose page must show the classmate's name for the
        // next tap to find it.
        assertTrue(chat().binding.tabsIndicator.getTabAt(1)!!.view.performClick())
        tap(chat().binding.audiencePager, "Bob Stone")
        send("Just for Bob")
        idleUntil("sent to Bob alone") {
            // A private message carries the classmate's email as targetUser.
            room.chat.any { it.message["text"] == "Just for Bob" && it.message["targetUser"] == bob.email }
        }
    }

    @Test
    fun aNewMessageWhileTheChatIsClosedShowsABannerThatOpensTheChatAtIt() {
        // The chat is never opened here, so an incoming message appears as a banner in the
        // notifications list.
        joinClass()
        // Looked up again on every call, since the list can be rebuilt between polls.
        val banner = { view<RecyclerView>(R.id.notifications) }
        server.instructor.chat(room, plum, "Read chapter 2")
        idleUntil("the banner") { "Read chapter 2" in texts(banner()) }
        Thread.sleep(600)
        val cancel = banner().getChildAt(0).findViewById<View>(R.id.cancel)
        // Shown alone would pass for a zero-sized view, so the cancel button must also have both
        // dimensions.
        assertTrue("its cancel shows", cancel.isShown && cancel.width > 0 && cancel.height > 0)
        assertTrue(cancel.performClick())
        // The activity-scoped view model is emptied by the tap itself, before any idling; value!!
        // requires the state to have been set.
        assertTrue("closed by the tap", ViewModelProvider(activity)[ChatNotificationsViewModel::class.java].notificationsState.value!!.isEmpty())
        // The banner's row leaves the list only after the change is laid out.
        idleUntil("the banner closed") { banner().childCount == 0 }
        server.instructor.chat(room, plum, "Look at page 3")
        idleUntil("the banner") { "Look at page 3" in texts(banner()) }
        Thread.sleep(600)
        // Tapping the banner itself opens the chat with that message in it.
        assertTrue(banner().getChildAt(0).performClick())
        idleUntil("the chat at the message") { destination() == R.id.chatFragment && "Look at page 3" in chatTexts() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device: the channels' rows take their real height
    fun everyShownControlOfTheChatHasASizeLiesInTheWindowAndShowsAPictureOrAWord() {
        openChat()
        server.instructor.chat(room, bob, "Hi Ann")
        idleUntil("it shows") { "Hi Ann" in chatTexts() }
        // Typing makes the send button appear, so it is among the controls checked.
        view<EditText>(R.id.messageEdit).setText("Hello")
        idleUntil("the send button") { shown(R.id.send) }
        val window = activity.window.decorView
        // A control is any shown view that takes taps or long presses, or an EditText.
        val controls = all(chat().requireView()).filter { it.isShown && (it.isClickable || it.isLongClickable || it is EditText) }
        assertTrue(controls.size > 5)
        val table = controls.first { activity.getString(R.string.table) in texts(it) }
        // getGlobalVisibleRect must succeed and the visible height equal the full height, so the
        // table's channel row is not clipped.
        assertTrue("the table's channel lies whole in sight", Rect().let { table.getGlobalVisibleRect(it) && it.height() == table.height })
        for (c in controls) {
            // getResourceEntryName throws for views without a resource id, so those fall back to
            // their class's simple name.
            val name = runCatching { activity.resources.getResourceEntryName(c.id) }.getOrDefault(c.javaClass.simpleName)
            val at = IntArray(2).also(c::getLocationInWindow)
            assertTrue("$name has a size", c.width > 0 && c.height > 0)
            // getGlobalVisibleRect returns false when no part of the control is visible.
            assertTrue("$name at ${at.toList()} ${c.width}x${c.height} is seen", c.getGlobalVisibleRect(Rect()))
            // a list's row may be scrolled in part out of its list; any other control lies whole inside the window
            if (generateSequence(c.parent) { it.parent }.none { it is RecyclerView })
                // Both corners are checked against the decor view's size, in window coordinates.
                assertTrue("$name at ${at.toList()} ${c.width}x${c.height} lies inside the window", at[0] >= 0 && at[1] >= 0 && at[0] + c.width <= window.width && at[1] + c.height <= window.height)
            // A hint counts as a word, so an empty EditText with a hint passes; a null hint adds
            // nothing.
            val word = all(c).any { it.isShown && it is TextView && "${it.text}${it.hint ?: ""}".isNotBlank() }
            // A picture is any shown ImageView below or at the control that has a drawable set.
            val picture = all(c).any { it.isShown && (it as? ImageView)?.drawable != null }
            assertTrue("$name shows a picture or a word", word || picture)
        }
    }
}
