/*
 * Gives animation loops and tile binding plain functions: two write a view property in one step,
 * and one reads the participant's display name at bind time.
 */
package app.ui.animation

import avatar.ParticipantDisplayData
import com.brilaro.student.ui.view.SoundWaveView
import com.brilaro.student.views.SpeakingOverlayView

/** The sound-wave loop's setter: the stream's level, which the view turns into a full wave or none. */
fun SoundWaveView.setWave(level: Float) {
    wave = level
}

/** The speaking loop's setter for the overlay. */
fun SpeakingOverlayView.setSpeaking(speaking: Boolean) {
    this.speaking = speaking
}

/** The name a tile shows, read when the tile is bound. */
fun ParticipantDisplayData.snapshot(): String? = name()
