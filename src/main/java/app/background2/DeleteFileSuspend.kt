/*
 * Removes a user image from the stored set of background files. If that image is the active mode,
 * a separate coroutine in the view-model scope resets the background to None and dispatches
 * removeEffect, and the set update below does not wait for it.
 */
package app.background2

import engagement2.Engagement.Rest.TypedRest
import androidx.lifecycle.viewModelScope
import app.background3.VirtualBackground.ImageFile
import app.background3.VirtualBackground.None
import com.brilaro.student.screens.background.BackgroundSelectViewModel
import kotlinx.coroutines.launch

suspend fun deleteFileSuspend(viewModel: BackgroundSelectViewModel, imageFile: ImageFile) {
  // The deleted file is the active background: fall back to no effect
  if (viewModel.backgroundImageReplacerUseCase.currentMode == imageFile) {
    viewModel.viewModelScope.launch {
      viewModel.backgroundImageReplacerUseCase.setMode(None)
      viewModel.selectedFiles.emit(None)
      viewModel.uploadStore.dispatch(TypedRest("camera", "removeEffect"))
    }
  }
  // Copies the stored set, drops the path and writes the copy back; a path that is not in the set
  // leaves it unchanged.
  viewModel.userBackgroundImagesRepository.userFiles.set(
    viewModel.userBackgroundImagesRepository.userFiles.get().toMutableSet().apply {
      remove(imageFile.path)
    })
}
