package app.chat4

import app.chat.ChatUserTargetDataEntry
import app.seating2.MeetingTable

/**
 * This data class is responsible for bundling data needed for the creation of chat channels.
 */
internal data class ChatChannelsData(
    val count: ParticipantsCount,
    val unread: List<ChatUserTargetDataEntry>,
    val table: MeetingTable?
) {
    /**
     * Overridden so logging shows the class as Data with its three fields.
     */
    override fun toString(): String = "Data(count=$count, unread=$unread, table=$table)"
}
