package avatar

/**
 * @param speakingTimestamp when the user last spoke, in epoch milliseconds.
 */
data class SpeakingUser(
    val speakingTimestamp: Long
)
