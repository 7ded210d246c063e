/*
 * Pushes a participant, or null, into the conference fragment's full-screen participant view. It
 * logs the update at debug level, binds the view with the fragment's video sink repository, its
 * EGL context factory and the participant's display state, and hides the wrapper when there is no
 * participant.
 */
package app.conference.ui

import android.view.View
import app.ui.animation.WaveStateMapper
import com.brilaro.student.screens.conference.ConferenceFragment
import app.log.Logger2
import app.members.UiParticipant

class FullScreenParticipantUpdate(
    val conferenceFragment: ConferenceFragment,
    val participant: UiParticipant?
) : ()->Unit {
    override fun invoke() {
        val binding = conferenceFragment.binding

        // The teacher-assistant flag is cleared before binding, so a flag left over from an
        // earlier call never carries into this participant.
        binding.fullScreenParticipant.setTaAsInstructor(false)
        // The message is only built when the log level allows debug output (3 or lower), and it is
        // only written if format returns non-null.
        if (Logger2.level <= 3) {
            val logger = Logger2.target()
            Logger2.logFile
            val message = Logger2.format(logger.method, "Fragment FullScreen participant update $participant")
            if (message != null) {
                Logger2.d(logger.tag, message)
            }
        }
        binding
            .fullScreenParticipant
            .bind(
                conferenceFragment.videoSinkRepository,
                conferenceFragment.eglContextFactory,
                WaveStateMapper.toDisplayState(participant)
            )
        // A null participant still goes through bind above; only the wrapper's visibility tells
        // the two cases apart.
        binding.fullscreenParticipantWrapper
            .visibility = if (participant == null)View.GONE else View.VISIBLE

    }
}
