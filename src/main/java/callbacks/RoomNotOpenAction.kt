/*
 * Dialog action for the not-open alert: perform dismisses the dialog it receives and makes no
 * other call.
 */
package callbacks

import android.content.DialogInterface
import app.debugui.DialogAction
import com.brilaro.student.screens.dashboard.DashboardFragment

/** OK on the "class is not open yet" alert closes it; the dashboard stays as it is. */
class RoomNotOpenAction(private val fragment: DashboardFragment, private val kind: Int) : DialogAction {
    override fun perform(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
