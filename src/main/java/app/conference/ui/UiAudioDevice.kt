package app.conference.ui

import android.graphics.drawable.Drawable
import audio.AudioOutput

/**
 * One row of the audio output list (settings): its name, an optional description, the output it
 * selects, its icon, whether it is the current one and whether it can be tapped; [onClick] is the
 * row's own action, run before the list's handler.
 */
data class UiAudioDevice(
    val name: String,
    val description: String?,
    val domainDevice: AudioOutput,
    val icon: Drawable?,
    val selected: Boolean,
    val clickable: Boolean,
    val onClick: () -> Unit = {},
) {
    /** A row as AudioSettingsViewModel maps an output: no description, tappable. */
    constructor(title: String, drawable: Drawable?, device: AudioOutput, isSelected: Boolean) :
        this(title, null, device, drawable, isSelected, true)
}
