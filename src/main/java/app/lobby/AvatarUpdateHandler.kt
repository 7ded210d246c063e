/*
 * Applies a user update to the lobby header: both avatar views get the same avatar info, and the
 * large name label shows the formatted display name.
 */
package app.lobby

import app.storage.AppPreferences
import app.user.UserUpdate
import com.brilaro.student.screens.lobby.LobbyFragment

internal class AvatarUpdateHandler(
    val fragment: LobbyFragment,
) : (UserUpdate) -> Unit {
    override operator fun invoke(it: UserUpdate) {
        fragment.binding.largeUserAvatar.bindAvatar(it.avatarInfo)
        fragment.binding.smallUserAvatar.bindAvatar(it.avatarInfo)
        fragment.binding.largeUserName.setText(AppPreferences.displayName(it.name, true))
    }
}
