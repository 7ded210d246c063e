/*
 * After a 500 ms delay, makes the large user-name field non-editable with TYPE_NULL input, but
 * only if the fragment is still resumed.
 */
package app.lobby

import android.text.InputType
import androidx.lifecycle.Lifecycle
import com.brilaro.student.screens.lobby.LobbyFragment
import kotlinx.coroutines.delay

suspend fun nameEditingCoroutine(
    lobbyFragment: LobbyFragment
) {
    delay(500)
    if (lobbyFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        with(lobbyFragment.binding) {
            largeUserName.inputType = InputType.TYPE_NULL
        }
    }
}
