package mediasession

/**
 * Identifies one stream to consume; trackId may be absent.
 */
data class ParticipantConsumeData(
    val stream: String,
    val role: String,
    val trackId: String?
) {
    /** [trackId] under the name the audio consuming service reads it by. */
    val participantTrackId: String? get() = trackId
}
