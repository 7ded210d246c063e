/*
 * Click listeners for the class screen's chat, Q&A, notes and tables buttons. Each one launches
 * its navigation in the fragment's lifecycleScope, which ties the work to that fragment's
 * lifecycle. The Q&A and tables buttons first read a lock icon's visibility, and while it is
 * visible they show a popup instead of navigating.
 */
package app.conference.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.util.ViewUtils
import com.brilaro.student.screens.conference.ConferenceFragment
import com.brilaro.students.R
import kotlinx.coroutines.launch

// The class screen's chat, Q&A and notes buttons: their cases moved out of the click hubs
// (ToolbarActionClickListener 0, ItemClickListener 1, ActionClickListener2 2).

/** Pauses the video sinks, then opens the class chat (as the Q&A and notes buttons do). */
fun goToChat(conferenceFragment: ConferenceFragment) {
    // The video sinks are paused before navigating, so they stop before the chat screen opens.
    // Nothing here resumes them.
    conferenceFragment.videoSinkRepository.pause()
    conferenceFragment.findNavController().navigate(R.id.chatFragment)
}

/** The chat button. */
class ChatButtonClickListener(private val fragment: ConferenceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { goToChat(fragment) }
    }
}

/**
 * The Q&A button: with the lock icon shown (the same rule as the tables button) it shows
 * TablesLockedPopup instead of opening Q&A.
 */
class QaButtonClickListener(private val fragment: ConferenceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only VISIBLE counts as locked; an INVISIBLE or GONE lock icon lets Q&A open.
        if (fragment.getBinding3().qaLock.visibility == View.VISIBLE) {
            ViewUtils.showPopup(fragment, TablesLockedPopup(fragment))
        } else {
            fragment.lifecycleScope.launch { goToQa(fragment) }
        }
    }
}

/** The notes button. */
class NotesButtonClickListener(private val fragment: ConferenceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { goToNotes(fragment) }
    }
}

/**
 * The change-table button (SwitchClickListener case 1): with the lock icon shown (tables locked) it
 * shows TablesLockedPopup instead; otherwise it opens the tables screen, staying in the class.
 */
class TablesButtonClickListener(private val fragment: ConferenceFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // This reads the tableLock icon, separate from qaLock, so the two buttons are gated
        // independently.
        if (fragment.getBinding3().tableLock.visibility == View.VISIBLE) {
            ViewUtils.showPopup(fragment, TablesLockedPopupFactory(fragment))
        } else {
            fragment.lifecycleScope.launch { GoToTablesAction(fragment, false)() }
        }
    }
}
