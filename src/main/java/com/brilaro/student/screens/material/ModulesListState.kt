/*
 * Three screen states: loading, a loaded module list with an optional current module, and an
 * error; both objects print short labels.
 */
package com.brilaro.student.screens.material

import playback.PlaybackModule2

sealed interface ModulesListState{
    data object LoadingState:ModulesListState {
        override fun toString(): String {
            return "Loading"
        }
    }
    data class Success(
        val list : List<PlaybackModule2>,
        val current: PlaybackModule2?
    ):ModulesListState
    data object ErrorState: ModulesListState {
        override fun toString(): String {
            return "Error"
        }
    }
}
