/*
 * Checks Google Play for an app update and asks the user to install it through the immediate
 * update flow. checkForUpdate suspends until Play's update-info task succeeds or fails, then
 * returns whether the prompt was shown. checkForUpdates resumes an immediate update that was left
 * in progress by passing the info to StartUpdateFlowCallback. Both do nothing on builds where
 * BooleanConstants.IS_PLAY is false.
 */
package app.debugui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.injection.BooleanConstants
import android.app.Activity
import com.brilaro.students.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppUpdateHelper(context: Context) {
    var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    suspend fun checkForUpdate(context: Activity):Boolean{
        return if (BooleanConstants.IS_PLAY) suspendCoroutine { continuation ->
            try {
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                appUpdateInfoTask.addOnSuccessListener {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        AlertDialog.Builder(context)
                            .setMessage(R.string.update_required)
                            .setPositiveButton(android.R.string.ok) { dialog, which ->
                                appUpdateManager.startUpdateFlow(
                                    it,
                                    context,
                                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                                )
                            }
                            .setNegativeButton(
                                android.R.string.cancel,
                                NoOpClickListener
                            )
                            .show()
                        // Resumes with true as soon as the dialog is shown, not after the user
                        // picks a button. OK starts the immediate flow, and Cancel only closes the
                        // dialog.
                        continuation.resume(true)
                    } else {
                        continuation.resume(false)
                    }
                }
                appUpdateInfoTask.addOnFailureListener {
                    continuation.resume(false)
                }
            } catch (t: Throwable) {
                // Covers exceptions thrown while requesting the task or adding listeners. Failures
                // of the task itself arrive through the failure listener above.
                continuation.resume(false)
            }
        }
        else false
    }

    /**
     * On each return to the app: an immediate update that was started and not finished is shown
     * again (Play builds only).
     */
    fun checkForUpdates(activity: Activity) {
        if (!BooleanConstants.IS_PLAY) return
        // runCatching only guards the synchronous call and its result is ignored, so a failed task
        // is simply not handled.
        runCatching { appUpdateManager.appUpdateInfo.addOnSuccessListener { StartUpdateFlowCallback(this, activity)(it) } }
    }
}
