package app.chat4

import app.chat.ChatUserTargetDataEntry
import app.seating2.MeetingTable

/**
 * This class is responsible for bundling data needed for the creation of chat channels.
 */
internal class DataFactory {
    /**
     * Only bundles its inputs; a null table is kept as null and resolved later when the table
     * channel is built.
     */
    operator fun invoke(
        count: ParticipantsCount,
        unread: List<ChatUserTargetDataEntry>,
        table: MeetingTable?
    ): ChatChannelsData {
        return ChatChannelsData(count, unread, table)
    }
}
