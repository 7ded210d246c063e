/*
 * Handles permission results: only Granted launches UpdateCameraStateJob with true, and any other
 * state is ignored.
 */
package app.playback.ui

import androidx.lifecycle.viewModelScope
import app.permissions.PermissionHelper
import com.brilaro.student.screens.playback.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionResultHandler(private val fragment: PlaybackFragment) : (PermissionHelper.PermissionState) -> Unit {
    override fun invoke(result: PermissionHelper.PermissionState) {
        if (result == PermissionHelper.PermissionState.Granted) {
            val model = fragment.playbackViewModel
            // The job runs on the IO dispatcher in viewModelScope, so it is cancelled when the
            // view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO) {
                UpdateCameraStateJob(model,true).run()
            }
        }
    }
}
