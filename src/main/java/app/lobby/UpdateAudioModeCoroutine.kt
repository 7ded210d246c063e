/*
 * Sets audio mode only when it changes, turning the camera off on entering audio mode and back on,
 * subject to permission, on leaving it.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyViewModel

fun updateAudioModeCoroutine(
    lobbyViewModel: LobbyViewModel,
    audioMode: Boolean
) {
    if (lobbyViewModel.audioMode.value != audioMode) {
        lobbyViewModel.audioMode.value = audioMode
        lobbyViewModel.permissionState.setCameraEnabled(!audioMode)
    }
}
