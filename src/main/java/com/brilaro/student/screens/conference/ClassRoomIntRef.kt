/*
 * Adapts an Int callback by launching GalleryPageChangeJob in the view model's scope, starting a
 * new coroutine on each call.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlinx.coroutines.launch

class ClassRoomIntRef(
    private val viewModel: ClassRoomViewModel
) : Function1<Int, Unit> {
  override fun invoke(it: Int) {
    with(viewModel) { viewModelScope.launch { app.classroom.GalleryPageChangeJob(viewModel, it).run() } }
  }
}
