/*
 * Turns bundled channel data into the list of chat audience items, building each one through the
 * owner's createItem with the same unread list. Room and staff items, when present, come before
 * the table item, which is added in every case, so the result holds either one or three items.
 */
package app.chat4

import app.chat.ChatAudience

internal class ChatChannelsListenLambda(private val owner: ChatChannelsUseCase) {
    operator fun invoke(state: ChatChannelsData): MutableList<ChatAudienceItem> {
        val allChannelCount = state.count
        val allChannelItems = mutableListOf<ChatAudienceItem>()
        val anonymousCheck = owner.chatConfig.isAnonymousChat.value
        //In case of anonymous chat the room and staff channels are left out
        if (!anonymousCheck) {
            // audience: room
            allChannelItems.add(
                owner.createItem(
                    audience = ChatAudience.Room,
                    participantCount = allChannelCount.room,
                    state.unread
                )
            )

            // audience: staff
            allChannelItems.add(
                owner.createItem(
                    audience = ChatAudience.Staff,
                    participantCount = allChannelCount.stuff,
                    state.unread
                )
            )
        }

        // The table item is added even when state.table is null, with empty strings for its name
        // and id.
        allChannelItems.add(
            owner.createItem(
                audience = ChatAudience.Table(
                    name = state.table?.vtgName ?: "",
                    tableId = state.table?.vtgId?.toString() ?: ""
                ),
                participantCount = allChannelCount.table,
                state.unread
            )
        )

        return allChannelItems
    }
}
