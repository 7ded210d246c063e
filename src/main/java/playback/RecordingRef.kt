package playback

/** The recording a PLAY_RECORDING notification refers to. */
data class RecordingRef(
    val recordingId: Int,
)
