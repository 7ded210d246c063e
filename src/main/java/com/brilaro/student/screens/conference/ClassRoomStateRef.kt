/*
 * Handles a click on a TordaDor item. It marks the view model as disconnecting, then runs
 * TordaDorClickedCoroutine on the default dispatcher.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tordador.TordaDor as TordaDorItem

class ClassRoomStateRef(
    private val viewModel: ClassRoomViewModel
) : Function1<TordaDorItem, Unit> {
  override fun invoke(it: TordaDorItem) {
    with(viewModel) {
      // The flag is set before the launch, so it is already true while the job is still pending.
      isDisconnecting.value = true
      viewModelScope.launch(Dispatchers.Default) { app.classroom.TordaDorClickedCoroutine(viewModel, it).run() }
    }
  }
}
