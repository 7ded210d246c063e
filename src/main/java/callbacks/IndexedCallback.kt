/*
 * A dialog action that only dismisses the dialog it is given.
 */
package callbacks

import android.content.DialogInterface
import app.debugui.DialogAction

/** "No" on a question: it closes, nothing else happens. */
class IndexedCallback(private val kind: Int) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
