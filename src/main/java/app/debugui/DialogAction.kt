package app.debugui

import android.content.DialogInterface

/**
 * Runs against the dialog that triggered it.
 */
interface DialogAction {
    fun perform(dialog: DialogInterface)
}
