package app.lobby

import com.brilaro.student.screens.lobby.LobbyFragment

// Joins only when no app update flow has taken over.
internal suspend fun joinClass(fragment: LobbyFragment, room: String, token: String) {
    // When the check reports an update flow, the join is skipped entirely.
    if (!fragment.appUpdateFlowUseCase.checkForUpdate(fragment.requireActivity())) {
        fragment.lobbyViewModel.joinRoom(room, token)
    }
}
