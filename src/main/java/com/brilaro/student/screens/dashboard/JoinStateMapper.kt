package com.brilaro.student.screens.dashboard

import app.dashboard.listeners.DashboardUi
import com.brilaro.student.app.util.StringUtils

class JoinStateMapper(private val viewModel: DashboardViewModel) {
  fun map(state: JoinState) {
    val apiUrl = state.urlSettings?.queryValueR ?: ""
    // Guests never edit the room name, nor does a link that names its room.
    val allowEditRoomName = !state.isGuest && apiUrl.isBlank()
    viewModel.classListState.value =
      DashboardUi(
        roomName = state.inputRoomName, // the typed name (seeded with the link's room): the renderer writes it back into the field
        cleanRoomName = StringUtils.capitalize(apiUrl),
        allowRoomNameChange = allowEditRoomName,
        joinButtonEnabled =
          allowEditRoomName && state.inputRoomName.isNotEmpty() ||
            !allowEditRoomName && state.inputRoomName.isNotEmpty(),
        classList = state.classList
      )
  }
}
