/*
 * Adapts a two-string callback so that each call runs AnswerVeldaTroJob on the view model's scope,
 * passing pollId and optionId in that order.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import app.classroom.AnswerVeldaTroJob
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.launch

class ClassRoomStringPairHandler(
  private val viewModel: ClassRoomViewModel
) : Function2<String, String, Unit> {
  override operator fun invoke(pollId: String, optionId: String) {
    // The call returns without waiting for the job to finish.
    viewModel.viewModelScope.launch { AnswerVeldaTroJob(viewModel, pollId, optionId).run() }
  }
}
