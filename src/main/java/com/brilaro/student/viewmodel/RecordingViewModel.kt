/*
 * Publishes the recorder state from the event stream as LiveData, re-checked on every timer tick,
 * with collection running in viewModelScope until the ViewModel is cleared.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.recording2.RecorderStateType
import app.streams.EventStreamHolder
import timer.TimerUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class RecordingViewModel(
    private val recordingRepository: EventStreamHolder,
    private val timerUseCase: TimerUseCase,
) : ViewModel() {
    private val mutableRecording = MutableLiveData<RecorderStateType>()

    val recording: MutableLiveData<RecorderStateType> = mutableRecording

    override fun onCleared() {
        Logger2.d { "Cleared" }
    }

    init {
        // combine only starts emitting once both the timer and output have each produced a value,
        // so recording stays unset until then; distinctUntilChanged then drops tick re-emissions
        // equal to the last state, so observers are notified only on real changes.
        viewModelScope.launch {
            // Each timer tick re-emits the latest recording state.
            combine(
                    timerUseCase(logTag = "recording", refreshRate = 1000),
                    recordingRepository.output,
                ) { _, recording -> recording }.distinctUntilChanged().collect {
                mutableRecording.value = it
            }
        }
    }
}
