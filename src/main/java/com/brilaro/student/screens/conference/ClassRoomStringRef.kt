/*
 * Forwards two strings, in the order received, to a FileDownloadJob launched in the view model's
 * scope on each call.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.launch

class ClassRoomStringRef(
    private val viewModel: ClassRoomViewModel
) : Function2<String, String, Unit> {
  override fun invoke(p1: String, p2: String) {
    with(viewModel) { viewModelScope.launch { app.classroom.FileDownloadJob(viewModel, p1, p2).run() } }
  }
}
