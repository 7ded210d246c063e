/*
 * Single-method callback that receives the dialog it acts on; because it is a fun interface, a
 * lambda can implement it.
 */
package app.debugui

import android.content.DialogInterface

fun interface DialogAction {
    fun perform(dialog: DialogInterface)
}
