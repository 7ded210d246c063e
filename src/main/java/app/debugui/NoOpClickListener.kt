/*
 * Click listener that ignores the click; the update dialog uses it for Cancel.
 */
package app.debugui

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
       // do nothing.
    }
}
