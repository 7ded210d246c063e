package app.playback.ui

import app.ui.util.setThrottledClickListener
import com.brilaro.student.screens.playback.PlaybackInfoDialog

class CopyLinkAction(
    private val owner: PlaybackInfoDialog,
) : (String?) -> Unit {

    override fun invoke(inviteLink: String?) {

        // A null invite link leaves the copy button without a new click listener; the click is
        // throttled.
        inviteLink?.let { link ->
            owner.binding.copyLink.setThrottledClickListener(
                CopyLinkClickListener(owner, link)
            )
        }

    }

}
