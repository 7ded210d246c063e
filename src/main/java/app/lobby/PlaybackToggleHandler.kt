/*
 * On a permission result, sets the microphone to the opposite of the view's selected state,
 * running the update on the IO dispatcher in the view model's scope.
 */
package app.lobby

import android.view.View
import androidx.lifecycle.viewModelScope
import app.permissions.PermissionHelper
import com.brilaro.student.screens.lobby.LobbyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlaybackToggleHandler(
    val fragment: LobbyFragment,
    val view: View,
) : (PermissionHelper.PermissionState) -> Unit {
    override operator fun invoke(it: PermissionHelper.PermissionState) {
        val model = fragment.lobbyViewModel
        // Read on the calling thread before launching, so the background coroutine never touches
        // the view.
        val enabled = !view.isSelected
        // viewModelScope ties this work to the view model rather than the fragment's view.
        model.viewModelScope.launch(Dispatchers.IO) {
            updateMicrophoneStateCoroutine(model, enabled)
        }
    }
}
