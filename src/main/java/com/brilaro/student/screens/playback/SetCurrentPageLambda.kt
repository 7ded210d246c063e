/*
 * Launches the page-selection coroutine for the given index in the view model's scope.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SetCurrentPageLambda(
    private val viewModel: PlaybackViewModel,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.viewModelScope.launch { setCurrentPageCoroutine(viewModel = viewModel, index = value) }
    }

}
