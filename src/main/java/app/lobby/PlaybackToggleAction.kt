/*
 * Once a permission result arrives, asks the view model to set playback to the opposite of the
 * view's selected state; the permission state itself is not inspected.
 */
package app.lobby

import android.view.View
import app.permissions.PermissionHelper
import com.brilaro.student.screens.lobby.LobbyFragment

internal class PlaybackToggleAction(
    val fragment: LobbyFragment,
    val view: View,
) : (PermissionHelper.PermissionState) -> Unit {
    override operator fun invoke(it: PermissionHelper.PermissionState) {
        fragment.lobbyViewModel.togglePlayback(!view.isSelected)
    }
}
