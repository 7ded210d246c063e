/*
 * Turns the audio outputs reported by the use case into rows for the audio settings list. When
 * created, the view model collects availableDevices on the default dispatcher. It maps each output
 * to a UiAudioDevice with a label and icon loaded from the holder's context, and posts the mapped
 * list to one MutableLiveData. devices exposes that holder read-only, and mutableDevices hands out
 * the same instance for writing.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioOutput
import app.audio.AudioSettingsUseCase
import com.brilaro.students.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens2.ContextHolder
import app.conference.ui.UiAudioDevice

/**
 * Only the context of the holder is used, to load strings and drawables.
 */
class AudioSettingsViewModel(
    val audioSettingsUseCase: AudioSettingsUseCase,
    private val dtoToUiAudioDeviceMapper: ContextHolder
) : ViewModel() {
    /**
     * This is the single backing store for both public properties, so a value set through
     * mutableDevices reaches every observer of devices.
     */
    private val devicesLiveData = MutableLiveData<Collection<UiAudioDevice>>()
    val devices: LiveData<Collection<UiAudioDevice>> = devicesLiveData

    /** The rows as the settings screen marks a tapped one selected before the output switches. */
    val mutableDevices: MutableLiveData<Collection<UiAudioDevice>>
        get() = devicesLiveData

    init {
        // Collection keeps running until viewModelScope is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            audioSettingsUseCase.availableDevices.collect {
                // Collected off the main thread, so the value is posted.
                devicesLiveData.postValue(it.map { audioDevice ->
                    with(dtoToUiAudioDeviceMapper.context) {
                        // The when is used as a value with no else branch, so the compiler
                        // requires these three cases to cover every AudioOutput. Each row copies
                        // isSelected from its output.
                        when (audioDevice) {
                            is AudioOutput.Bluetooth -> UiAudioDevice(
                                getString(R.string.bluetooth),
                                drawable = getDrawable(R.drawable.ic_bluetooth),
                                device = audioDevice,
                                isSelected = audioDevice.isSelected
                            )
                            is AudioOutput.Earpiece -> UiAudioDevice(
                                getString(R.string.earpiece),
                                drawable = getDrawable(R.drawable.ic_hearing),
                                device = audioDevice,
                                isSelected = audioDevice.isSelected
                            )
                            is AudioOutput.Speaker -> UiAudioDevice(
                                getString(R.string.speaker),
                                drawable = getDrawable(R.drawable.ic_volume_up),
                                device = audioDevice,
                                isSelected = audioDevice.isSelected
                            )
                        }
                    }
                })
            }
        }
    }
}
