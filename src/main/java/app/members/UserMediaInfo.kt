package app.members

/**
 * Media state of a participant; videoAvailable is separate from whether video is on.
 */
data class UserMediaInfo(
    val audio: Boolean,
    val video: Boolean,
    val canEnable: Boolean,
    val videoAvailable: Boolean
) {
    /** Whether the participant's camera is on. */
    val isVideoOn: Boolean get() = video

    /** Whether the participant's camera is on, as the instructor's tile rule reads it. */
    val isActive: Boolean get() = video
}
