/*
 * Publishes the socket state to show, adjusted by whether a meeting is active: the meeting flag
 * and the state flow are combined, repeats are dropped and each result goes to status.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ConnectionStateHolder
import app.socket.SocketState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

class ConnectionStatusViewModel(
    private val repo: ConnectionStateHolder,
    private val currentMeetingRepository: CurrentMeetingRepository,
) : ViewModel() {

    private val mutableStatus = MutableLiveData<SocketState>()
    val status: LiveData<SocketState> = mutableStatus

    init {
        viewModelScope.launch {
            // While no meeting is active, every state other than Closed is shown as Opening;
            // Closed, and any state during an active meeting, passes through unchanged.
            currentMeetingRepository.getMeetingActiveFlow()
                .combine(repo.stateFlow) { isOn, state ->
                    if (!isOn && state != SocketState.Closed) SocketState.Opening else state
                }
                .distinctUntilChangedBy { it }
                .collect { mutableStatus.value = it }
        }
    }
}
