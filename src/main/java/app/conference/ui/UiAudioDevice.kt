package app.conference.ui

import android.graphics.drawable.Drawable
import audio.AudioOutput

/**
 * One row of the audio output list: its title and icon, the output it selects and whether it is
 * the current one.
 */
data class UiAudioDevice(
    val title: String,
    val drawable: Drawable?,
    val device: AudioOutput,
    val isSelected: Boolean
)
