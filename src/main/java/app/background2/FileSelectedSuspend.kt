/*
 * Adds a picked image path to the stored user files and makes it the active background. It emits
 * the selection, sets the replacer mode, then dispatches an image camera-effect request. Adding a
 * path that is already stored leaves the set as it was.
 */
package app.background2

import engagement2.Engagement.Rest.CameraEffectRest
import app.background3.VirtualBackground.ImageFile
import com.brilaro.student.screens.background.BackgroundSelectViewModel

suspend fun fileSelectedSuspend(viewModel: BackgroundSelectViewModel, path: String) {
  viewModel.userBackgroundImagesRepository.userFiles.set(
    viewModel.userBackgroundImagesRepository.userFiles.get()
      .toMutableSet()
      .apply {
        add(path)
      })
  viewModel.selectedFiles.emit(ImageFile(path))
  viewModel.backgroundImageReplacerUseCase.setMode(ImageFile(path))
  viewModel.uploadStore.dispatch(CameraEffectRest("image"))
}
