/*
 * Holds the playback info state as three LiveData streams: title, visibility mode and an enabled
 * flag. init seeds the title from saved arguments, then starts two viewModelScope coroutines that
 * copy the visibility flow and the invite links flow into them until the ViewModel is cleared. The
 * public methods start one-off helper coroutines that each receive this ViewModel.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.SocketNotifier
import app.playback.ValueHolder
import app.playback.repository.PlaybackInviteLinksRepository
import app.playback.repository.VisibilityStateHolder
import app.playback.ui.InviteOnlyToggleCoroutine
import app.playback.ui.PlaybackInfoArgs
import app.playback.ui.PublicToggleCoroutine
import app.playback.ui.ResetLinksCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import playback.PlaybackMode

class PlaybackInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    val settingsRepository: SocketNotifier,
    private val playbackVisibilityModeRepository: VisibilityStateHolder,
    val playbackSource: ValueHolder
) : ViewModel() {

    private val enabledData = MutableLiveData<Boolean>()
    private val titleData = MutableLiveData<String>()
    private val stateData = MutableLiveData<PlaybackMode>()

    val stateLiveData: LiveData<PlaybackMode> get() = stateData
    val titleLiveData: LiveData<String> get() = titleData
    val enabledLiveData: LiveData<Boolean> get() = enabledData

    /**
     * Requires PlaybackInfoArgs under the key "arg" in the SavedStateHandle; a missing entry
     * throws on first access, which happens in init.
     */
    private val args: PlaybackInfoArgs by lazy {
        savedStateHandle.get<PlaybackInfoArgs>(EXTRA_ARG)!!
    }

    init {
        titleData.value = args.link
        viewModelScope.launch {
            // Every emitted mode replaces stateData in turn.
            playbackVisibilityModeRepository.visibility.collectLatest {
                stateData.value = it
            }
        }

        // Requires playbackSource.value to be a PlaybackInviteLinksRepository, otherwise the cast
        // throws. Emissions overwrite the title taken from args: null clears the title and sets
        // enabled to false, and a link with supportGuests false still sets enabled to false.
        viewModelScope.launch {
            (playbackSource.value as PlaybackInviteLinksRepository).inviteLinks.collectLatest {
                titleData.value = it?.link
                enabledData.value = it != null && it.supportGuests
            }
        }
    }

    /** The dialog's "reset link" button: asks the server for new invite links. */
    fun resetLink() {
        viewModelScope.launch { ResetLinksCoroutine(this@PlaybackInfoViewModel).run() }
    }

    /** The dialog's public / invite-only choice, sent to the room as PlaybackVisibilityUpdate. */
    fun setPublicRoomSelected(public: Boolean) {
        viewModelScope.launch {
            if (public) PublicToggleCoroutine(this@PlaybackInfoViewModel).run()
            else InviteOnlyToggleCoroutine(this@PlaybackInfoViewModel).run()
        }
    }

    companion object {
        private const val EXTRA_ARG = "arg"
    }

}
