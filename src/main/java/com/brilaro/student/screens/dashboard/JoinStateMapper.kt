package com.brilaro.student.screens.dashboard

import app.dashboard.listeners.DashboardUi
import com.brilaro.student.app.util.StringUtils

class JoinStateMapper(private val viewModel: DashboardViewModel) {
  fun map(state: JoinState) {
    val apiUrl = state.urlSettings?.queryValueR ?: ""
    // Guests and blank room names never allow editing the room name.
    val allowEditRoomName = !state.isGuest && !apiUrl.isBlank()
    viewModel.classListState.value =
      DashboardUi(
        roomName = apiUrl,
        cleanRoomName = StringUtils.capitalize(apiUrl),
        allowRoomNameChange = allowEditRoomName,
        joinButtonEnabled =
          allowEditRoomName && state.inputRoomName.isNotEmpty() ||
            !allowEditRoomName && state.inputRoomName.isNotEmpty(),
        classList = state.classList
      )
  }
}
