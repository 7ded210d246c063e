/*
 * Runs the view model's leave-class use case on the IO dispatcher, suspending the caller until
 * leave returns.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun leaveClassCoroutine(lobbyViewModel: LobbyViewModel) {
    withContext(Dispatchers.IO) {
        lobbyViewModel.leaveClassUseCase.leave()
    }
}
