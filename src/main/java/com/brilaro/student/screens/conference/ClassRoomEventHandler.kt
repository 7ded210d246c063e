/*
 * Adapts a one-participant callback so that each call runs DisableParticipantVideoJob for that
 * participant on the view model's coroutine scope.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import app.classroom.DisableParticipantVideoJob
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.launch
import app.members.UiParticipant

class ClassRoomEventHandler(
  private val viewModel: ClassRoomViewModel
) : Function1<UiParticipant, Unit> {
  override operator fun invoke(participant: UiParticipant) {
    // The call returns at once, and the job is cancelled if the view model is cleared.
    viewModel.viewModelScope.launch { DisableParticipantVideoJob(viewModel, participant).run() }
  }
}
