package mediasession

/**
 * Identifies one stream to consume; trackId may be absent.
 */
data class ParticipantConsumeData(
    val stream: String,
    val role: String,
    val trackId: String?
)
