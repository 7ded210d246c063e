package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.control.ClassroomState
import app.requests.ParticipantRequestStore
import kotlinx.coroutines.launch

/**
 * Mirrors the request store's requestsView flow into LiveData for the screen.
 */
class InstructorRequestViewModel(
    val repository: ParticipantRequestStore,
) : ViewModel() {

    private val mutableRequests = MutableLiveData<List<ClassroomState>>()
    val requests: LiveData<List<ClassroomState>> = mutableRequests

    init {
        viewModelScope.launch {
            repository.requestsView.collect {
                // Assigned with value because collection runs in viewModelScope on the main
                // dispatcher.
                mutableRequests.value = it
            }
        }
    }
}
