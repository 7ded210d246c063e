/*
 * Handles the cancel button of the text-edit dialog: it takes focus off the whiteboard's web view
 * and closes the dialog.
 */
package dismiss

import android.content.DialogInterface
import app.debugui.DialogAction
import app.ui.util.ViewUtils
import com.brilaro.student.views.TouchableWebView

/**
 * The cancel button of the whiteboard's text-edit dialog: the focus goes back from the input and
 * the dialog closes without changing the text object.
 */
class DialogCancelAction(private val webView: TouchableWebView) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        // The focus reset runs first, while the dialog is still showing; dismissing comes last.
        ViewUtils.resetFocus(webView)
        dialog.dismiss()
    }
}
