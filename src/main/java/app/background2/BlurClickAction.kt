/*
 * Switches the camera background to blur when run. Inside the view model's scope it sets the
 * replacer's mode, publishes Blur as the selection, then dispatches a blur camera-effect request.
 */
package app.background2

import engagement2.Engagement.Rest.CameraEffectRest
import androidx.lifecycle.viewModelScope
import app.background3.VirtualBackground.Blur
import kotlinx.coroutines.launch

class BlurClickAction(private val fragment: BackgroundSelectFragment) :
  () -> Unit {
  override fun invoke() {
    with(fragment.viewModel) {
      viewModelScope.launch {
        backgroundImageReplacerUseCase.setMode(Blur)
        selectedFiles.emit(Blur)
        uploadStore.dispatch(CameraEffectRest("blur"))
      }
    }
  }
}
