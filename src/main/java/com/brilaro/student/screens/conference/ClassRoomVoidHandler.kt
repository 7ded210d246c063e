/*
 * Adapts a no-argument callback so that each call launches EnableFileSharingJob on the view
 * model's scope.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import app.classroom.EnableFileSharingJob
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.launch

class ClassRoomVoidHandler(
  private val viewModel: ClassRoomViewModel
) : Function0<Unit> {
  override operator fun invoke() {
    // The call returns at once, so repeated calls can run concurrently.
    viewModel.viewModelScope.launch { EnableFileSharingJob(viewModel).run() }
  }
}
