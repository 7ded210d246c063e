/*
 * Looks up a public playback room by short code and passes its name and organization to success.
 * Any thrown error goes to failure instead, including the NullPointerException raised for an empty
 * name.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyViewModel

suspend fun publicRoomShortCodeCoroutine(
    lobbyViewModel: LobbyViewModel,
    shortCode: String,
    success: (roomName: String, organization: String) -> Unit,
    failure: (Throwable) -> Unit
) {
    runCatching {
        val (name, organization) = lobbyViewModel.publicPlaybackRoomsUseCase.shortCode(shortCode)
        if (name.isEmpty()) {
            throw NullPointerException()
        }
        name to organization
    }.onSuccess { (name, organization) ->
        success(name, organization)
    }.onFailure(failure)
}
