/*
 * Clears the camera background when run. In the view model's scope it sets mode None, publishes
 * None as the selection, then dispatches a removeEffect camera request.
 */
package app.background2

import engagement2.Engagement.Rest.TypedRest
import androidx.lifecycle.viewModelScope
import app.background3.VirtualBackground.None
import kotlinx.coroutines.launch

class NoneClickAction(private val fragment: BackgroundSelectFragment) :
  () -> Unit {
  override fun invoke() {
    with(fragment.viewModel) {
      viewModelScope.launch {
        backgroundImageReplacerUseCase.setMode(None)
        selectedFiles.emit(None)
        uploadStore.dispatch(TypedRest("camera", "removeEffect"))
      }
    }
  }
}
