package app.playback.ui

import android.widget.TextView
import app.ui.util.setThrottledClickListener
import com.brilaro.students.R
import com.brilaro.student.screens.playback.PlaybackInfoDialog

class CopyLinkAction(
    private val owner: PlaybackInfoDialog,
) : (String?) -> Unit {

    override fun invoke(inviteLink: String?) {

        // The link is shown; a null invite link leaves the copy button without a new click listener; the click is
        // throttled.
        inviteLink?.let { link ->
            owner.binding.root.findViewById<TextView>(R.id.title).text = link
            owner.binding.copyLink.setThrottledClickListener(
                CopyLinkClickListener(owner, link)
            )
        }

    }

}
