/*
 * Display data fixed at construction: name() and picture() return the two stored values, either of
 * which may be null.
 */
package avatar

/**
 * Fixed display data, e.g. the current user's own name and avatar.
 */
data class ConstParticipantData(
    val name: String?,
    val avatarUrl: String?
) : ParticipantDisplayData {
    override fun name(): String? = name
    override fun picture(): String? = avatarUrl
}
