/*
 * An immutable holder of three string lists and an AudioModeState stored as videoAvailable.
 */
package app.members.participants

import app.meeting.event.AudioModeState

data class VideoOptions(
    val videoOff: List<String>,
    val galleryOptOut: List<String>,
    val videoProducers: List<String>,
    val videoAvailable: AudioModeState,
)
