/*
 * Resets the conference view only when its listener exists and is ready. It ends the current
 * touch, then replaces any running job with a fresh shown-conference coroutine.
 */
package com.brilaro.student.screens.playback

import com.brilaro.student.views.conferenceShowedCoroutine
import kotlinx.coroutines.launch

class ResetConferenceLambda(
    private val fragment: PlaybackFragment,
) : () -> Unit {

    override fun invoke() {
        val conference = fragment.binding.conferenceView

        val listener = conference.listener.get()
        if (listener != null && listener.isReady()) {
            listener.onTouchEnd()

            // Cancelling before relaunching keeps at most one such coroutine held in activeJob.
            conference.activeJob?.cancel()
            conference.activeJob = conference.scope.launch { conferenceShowedCoroutine(ui = conference) }
        }
    }

}
