/*
 * Two playback-room buttons, each launching a coroutine in the fragment's lifecycleScope, so the
 * work is cancelled when the fragment's lifecycle is destroyed. Q&A runs GoToQaCoroutine with that
 * coroutine's scope; notes invokes GoToNotesJob.
 */
package chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.playback.ui.GoToNotesJob
import app.playback.ui.GoToQaCoroutine
import com.brilaro.student.screens.playback.PlaybackFragment
import kotlinx.coroutines.launch

/** The playback room's Q&A button ([kind] is its case number, 3): pauses the videos and opens Q&A. */
class QaClickListener(private val fragment: PlaybackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { GoToQaCoroutine(this, fragment).run() }
    }
}

/** The playback room's notes button ([kind] is its case number, 4): pauses the videos and opens the notes. */
class NotesClickListener(private val fragment: PlaybackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { GoToNotesJob(fragment)() }
    }
}
