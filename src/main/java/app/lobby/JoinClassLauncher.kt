/*
 * Starts a class join for a room and token by launching joinClass in the fragment's lifecycle
 * scope.
 */
package app.lobby

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brilaro.student.screens.lobby.LobbyFragment
import kotlinx.coroutines.launch

internal class JoinClassLauncher(
    val fragment: LobbyFragment,
) : (String, String) -> Unit {
    override operator fun invoke(room: String, token: String) {
        var lifecycleOwner: LifecycleOwner = fragment
        var lifecycleScope = lifecycleOwner.lifecycleScope
        // The coroutine is cancelled with the fragment's lifecycle, so a join still pending when
        // the fragment is destroyed does not run.
        lifecycleScope.launch {
            joinClass(fragment, room, token)
        }
    }
}
