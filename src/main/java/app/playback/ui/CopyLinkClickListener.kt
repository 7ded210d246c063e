/*
 * A click listener that copies one invite link to the clipboard and confirms with a toast.
 */
package app.playback.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.brilaro.student.screens.playback.PlaybackInfoDialog

/**
 * The playback info dialog's "copy link" click (case 2 of app.conference.ui.ActionClickListener):
 * copies the invite link to the clipboard; with no context or no clipboard service, nothing happens.
 */
class CopyLinkClickListener(private val dialog: PlaybackInfoDialog, private val link: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // A detached dialog has a null context, so the safe call yields null and the nullable cast
        // lets the elvis return before anything is copied.
        val clipboardManager = dialog.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            ?: return
        // "Invite link" is only the clip's label; the copied text is link.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Invite link", link))
        // The toast appears only when the copy happened and a context is still attached.
        dialog.context?.let { Toast.makeText(it, "Link copied", Toast.LENGTH_SHORT).show() }
    }
}
