/*
 * Reacts to a permission result: only Granted launches, in the view model scope on the IO
 * dispatcher, a job that sets the microphone state to true.
 */
package app.playback.ui

import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.playback.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.permissions.PermissionHelper

class PermissionGrantHandler(
    private val fragment: PlaybackFragment,
) : (PermissionHelper.PermissionState) -> Unit {

    override fun invoke(permission: PermissionHelper.PermissionState) {

        if (permission == PermissionHelper.PermissionState.Granted) {
            fragment.playbackViewModel.run {
                viewModelScope.launch(Dispatchers.IO) {
                    // this@run is the view model, because the launch lambda's own receiver is the
                    // coroutine scope.
                    UpdateMicrophoneStateJob(this@run, true).run()
                }
            }
        }

    }

}
