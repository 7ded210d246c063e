/*
 * Adapts a reaction callback so that each call runs SendReactionCoroutine with that reaction on
 * the reactions view model's scope.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import app.classroom.SendReactionCoroutine
import com.brilaro.student.viewmodel.ReactionsViewModel
import kotlinx.coroutines.launch
import reaction.Reaction

class ReactionsMessageHandler(
  private val viewModel: ReactionsViewModel
) : Function1<Reaction, Unit> {
  override operator fun invoke(reaction: Reaction) {
    // The call returns without waiting for the send.
    viewModel.viewModelScope.launch { SendReactionCoroutine(viewModel, reaction).run() }
  }
}
