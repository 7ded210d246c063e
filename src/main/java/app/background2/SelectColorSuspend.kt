/*
 * Makes a solid color, passed as an int, the background. It publishes the color as the selection
 * before setting the replacer mode, then dispatches a color effect request.
 */
package app.background2

import engagement2.Engagement.Rest.CameraEffectRest
import app.background3.VirtualBackground.Color
import com.brilaro.student.screens.background.BackgroundSelectViewModel

suspend fun selectColorSuspend(viewModel: BackgroundSelectViewModel, color: Int) {
  viewModel.selectedFiles.emit(Color(color))
  viewModel.backgroundImageReplacerUseCase.setMode(Color(color))
  viewModel.uploadStore.dispatch(CameraEffectRest("color"))
}
