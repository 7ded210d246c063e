/*
 * Update-info callback that restarts the immediate update flow, using the helper's update manager
 * and the given activity. It does this only when Play reports a developer-triggered update still
 * in progress; any other availability is ignored.
 */
package app.debugui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class StartUpdateFlowCallback(
    private val helper: AppUpdateHelper,
    private val activity: Activity
) : kotlin.jvm.functions.Function1<AppUpdateInfo, kotlin.Unit> {

    override fun invoke(it: AppUpdateInfo) {
        if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            helper.appUpdateManager.startUpdateFlow(
                it,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }
    }
}
