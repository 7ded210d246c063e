/*
 * Loads the module list once, when the view model is created, and publishes the outcome as
 * LiveData. The state starts as Loading. A viewModelScope coroutine then awaits load() and the
 * first current-module value, and maps the result to Success or ErrorState. Only clip and YouTube
 * current modules are unwrapped into the highlighted module; any other kind yields null.
 */
package com.brilaro.student.screens.material

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import playback.PlaybackModule
import app.playback.ChatRepository
import app.playback.PlaybackModulesListUseCase
import scope.PlaybackScope

class ModulesListViewModel(
    val moduleRepository: PlaybackModulesListUseCase,
    val userSession: ChatRepository,
    scope: PlaybackScope,
) : ViewModel() {

    val scope: CoroutineScope = scope

    private val mutableState = MutableLiveData<ModulesListState>()
    val state: LiveData<ModulesListState> = mutableState

    init {
        mutableState.value = ModulesListState.LoadingState
        viewModelScope.launch {
            val result = moduleRepository.load()
            // first() suspends until the flow emits, so the state stays Loading until both calls
            // return.
            val currentModule = moduleRepository.getCurrentModuleList().first()
            mutableState.value = result.fold(
                onSuccess = {
                    ModulesListState.Success(it,
                        when (currentModule) {
                            is PlaybackModule.ClipModule -> currentModule.module
                            is PlaybackModule.YouTubeModule -> currentModule.module
                            else -> null
                        })
                },
                onFailure = { ModulesListState.ErrorState }
            )
        }
    }
}
