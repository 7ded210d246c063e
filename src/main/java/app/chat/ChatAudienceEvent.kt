package app.chat

/**
 * Audience as carried in an incoming event, with a numeric vtgId.
 */
data class ChatAudienceEvent(
        val id: String,
        val name: String,
        val vtgId: Int
)
