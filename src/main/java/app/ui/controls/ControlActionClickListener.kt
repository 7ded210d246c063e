/*
 * Handles a click on the microphone control. It requests microphone permission first and reports
 * the toggled state only after the permission is granted.
 */
package app.ui.controls

import android.view.View
import android.widget.FrameLayout
import com.brilaro.student.views.CurrentUserControlsView.MicrophoneToggleListener
import app.permissions.PermissionHelper

class ControlActionClickListener(
    private val view: FrameLayout,
    private val permissionHelper: PermissionHelper,
    private val action: MicrophoneToggleListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        permissionHelper.requestMicrophonePermission(context) { state ->
            if (state == PermissionHelper.PermissionState.Granted) {
                // Reports the inverse of the view's current selection, so a selected view asks to
                // turn off; on denial nothing is reported.
                action.onChanged(!view.isSelected)
            }
        }
    }
}
