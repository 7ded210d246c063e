/*
 * Sets the microphone state to the requested value, forced to false without microphone permission.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyViewModel

fun updateMicrophoneStateCoroutine(
    lobbyViewModel: LobbyViewModel,
    mic: Boolean
) {
    with(lobbyViewModel.permissionState) {
        micState.value = mic && permission.hasMicrophonePermission()
    }
}
