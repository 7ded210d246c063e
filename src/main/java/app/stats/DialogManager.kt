/*
 * Keeps the dialogs and popup windows that were shown so they can all be closed at once;
 * dismissAll dismisses each one and empties both lists.
 */
package app.stats

import android.app.Dialog
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog

class DialogManager {
    val dialogs: ArrayList<Dialog> = arrayListOf()
    val popupWindows: ArrayList<PopupWindow> = arrayListOf()

    /** [popupWindows], as the reactions popup registers itself. */
    @JvmField val windows: ArrayList<PopupWindow> = popupWindows

    fun addDialog(dialog: AlertDialog) {
        dialogs.add(dialog)
    }

    fun dismissAll() {
        dialogs.forEach {
            // Each dismiss is wrapped separately, so one failure does not stop the rest, and the
            // list is cleared anyway; popups added through windows share popupWindows and are
            // dismissed too.
            runCatching {
                it.dismiss()
            }
        }
        dialogs.clear()
        popupWindows.forEach {
            runCatching {
                it.dismiss()
            }
        }
        popupWindows.clear()
    }
}
