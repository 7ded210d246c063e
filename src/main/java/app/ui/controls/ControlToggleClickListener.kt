/*
 * Handles a click on the camera control. It requests camera permission first and reports the
 * toggled state only after the permission is granted.
 */
package app.ui.controls

import android.view.View
import android.widget.FrameLayout
import com.brilaro.student.views.CurrentUserControlsView.CameraToggleListener
import app.permissions.PermissionHelper

class ControlToggleClickListener(
    private val view: FrameLayout,
    private val permissionHelper: PermissionHelper,
    private val toggle: CameraToggleListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        permissionHelper.requestCameraPermission(context) { state ->
            if (state == PermissionHelper.PermissionState.Granted) {
                // Reports the inverse of the view's current selection, so a selected view asks to
                // turn off; on denial nothing is reported.
                toggle.onChanged(!view.isSelected)
            }
        }
    }
}
