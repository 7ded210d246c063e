/*
 * Makes a bundled asset the active background. It sets the replacer mode, publishes the asset as
 * the selection and dispatches an image camera-effect request.
 */
package app.background2

import engagement2.Engagement.Rest.CameraEffectRest
import app.background3.VirtualBackground.Asset
import com.brilaro.student.screens.background.BackgroundSelectViewModel

suspend fun selectAssetSuspend(viewModel: BackgroundSelectViewModel, asset: Asset) {
  viewModel.backgroundImageReplacerUseCase.setMode(asset)
  viewModel.selectedFiles.emit(asset)
  viewModel.uploadStore.dispatch(CameraEffectRest("image"))
}
