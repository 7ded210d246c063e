/*
 * Builds the settings screen state by pairing the tips-enabled preference with the chroma key
 * enabled flag, and pushes each new pair into settings as a SettingsUiState. toggleTipsVisibility
 * writes the tips preference directly through the repository.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chromakey.ChromaKeyConfigFlow
import app.chromakey.ChromakeyConfigRepository
import app.classroom.SettingsUiState
import app.tips.TipsRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsViewModel(
    val tipsRepository: TipsRepository,
    private val configRepository: ChromakeyConfigRepository,
) : ViewModel() {
    private val mutableSettings = MutableLiveData<SettingsUiState>()

    val settings: MutableLiveData<SettingsUiState> = mutableSettings

    init {
        viewModelScope.launch {
            // combine emits nothing until both flows have produced a value, then emits on each
            // later change of either; collectLatest cancels an unfinished collect block when a
            // newer pair arrives.
            tipsRepository.enabled.observe().combine(
                ChromaKeyConfigFlow(
                    configRepository.config.observe(),
                    configRepository
                ).map {
                    it.enabled
                }
            ) { tipsEnabled, chromaEnabled ->
                Data(tipsEnabled, chromaEnabled)
            }.collectLatest {
                mutableSettings.value = SettingsUiState(it.tips, it.chroma)
            }
        }
    }

    /** The tips row's checkbox: turns the tips off, or on again. */
    fun toggleTipsVisibility() {
        // Reads the current value and stores its negation, so two calls in a row restore the
        // original setting.
        tipsRepository.enabled.set(!tipsRepository.enabled.get())
    }

    private data class Data(
        val tips: Boolean,
        val chroma: Boolean,
    )
}
