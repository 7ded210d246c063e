package com.brilaro.student.screens.conference

import com.brilaro.student.views.ConferenceShowedCoroutine
import kotlinx.coroutines.launch

class ConferenceViewHolderRestarter(
  private val fragment: ConferenceFragment
) : Function0<Unit> {
  /**
   * Restarts the media of the conference view holder and its showing job
   * when the media controller is ready.
   */
  override operator fun invoke() {
    val viewHolder = fragment.binding.conferenceHolder
    // The listener is read through get(), so it may be gone; then nothing restarts.
    viewHolder.listener.get()?.let { mediaController ->
      if (!mediaController.isReady()) {
        // A controller that is not ready is left untouched, and the showing job is not restarted
        // either.
        return@let
      }

      mediaController.onTouchEnd()

      // Restart the showing state as well.
      viewHolder.activeJob?.cancel()
      // The old job is cancelled first so only one showing coroutine runs per view holder.
      viewHolder.activeJob = viewHolder.scope.launch { ConferenceShowedCoroutine(viewHolder).run() }
    }
  }
}
