/*
 * Builds the chat's audience list as a flow by combining the participants, the number of people at
 * the user's table, unread counts from the stored messages, the current table and the
 * anonymous-chat setting. Every input except the message list and the setting is seeded with
 * onStart, so the combined flows can emit before those sources have produced real values. The
 * combined counts, unread entries and table go to DataFactory, and ChatChannelsListenLambda, which
 * is given this use case, shapes the final list.
 */
package app.chat4

import app.chat.ChatAudience
import app.chat.ChatChannelData
import app.chat.ChatUserTargetDataEntry
import app.chat3.ChatRepository
import app.participants2.AllParticipantsUseCase
import app.seating2.UserAtTableInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import session.repositories.SessionDataRepository
import tables.usecases.CurrentUserTableUseCase

/** One channel of the chat's audience list (ChatChannelsListenLambda's items). */
typealias ChatAudienceItem = ChatChannelData

/** The chat settings the channel list reads (the class's anonymous-chat setting). */
typealias ChatConfig = SessionDataRepository

/**
 * The chat's channels (the room, the staff, the user's table) with how many people each reaches
 * and its unread messages.
 */
class ChatChannelsUseCase internal constructor(
    val chatConfig: ChatConfig,
    private val dependencies: ChatUseCaseDependencies,
    private val participants: AllParticipantsUseCase,
    private val chatRepository: ChatRepository,
    /** The user's table (SendMessageCoroutine's tableRepository.currentTable). */
    val currentTable: CurrentUserTableUseCase,
) {

    fun listen(): Flow<List<ChatAudienceItem>> {
        val source = dependencies.dataSource
        // The people at the user's table: the other students, the user and the co-instructors there.
        val tableSize = combine(
            source.tableSnapshotUseCase.listen(source.coInstructorsFlowProvider.createCoInstructorsFlow())
                .onStart { emit(emptyMap<String, UserAtTableInfo>()) },
            MappedChatFlow(dependencies.analytics.list(), dependencies).onStart { emit(0) },
            ParticipantDataFactory()::invoke,
        ).map(ParticipantsCountLambda()::invoke)
        // Participants start as an empty list, so the counts exist before any participant is
        // known.
        val count = combine(participants.listen().onStart { emit(emptyList()) }, tableSize, ChatChannelsCountData()::invoke)
        // The anonymous-chat setting is read as the list is built; its changes build the list again.
        return combine(
            count,
            chatRepository.observeMessages().map(::unreadEntries),
            currentTable.listen().onStart { emit(null) },
            chatConfig.isAnonymousChat,
        ) { counts, unread, table, _ -> DataFactory()(counts, unread, table) }
            .map(ChatChannelsListenLambda(this)::invoke)
    }

    /** Unread messages from others, counted by sender and target. */
    private fun unreadEntries(messages: List<app.chat.ChatMessage>): List<ChatUserTargetDataEntry> {
        // The user's e-mail is read once per message list, and messages whose userName equals it
        // are never counted.
        val me = dependencies.userDataRepository.email.get()
        // Example: unread messages from a to room r, from a to r again and from a to table t give
        // (a, r, 2) and (a, t, 1).
        return messages.filter { !it.read && it.userName != me }
            .groupingBy { it.userName to it.audience.id }.eachCount()
            .map { (key, count) -> ChatUserTargetDataEntry(key.first, key.second, count.toLong()) }
    }

    /** One channel: its audience, how many it reaches and its unread messages. */
    fun createItem(audience: ChatAudience, participantCount: Int, unread: List<ChatUserTargetDataEntry>): ChatAudienceItem =
        ChatChannelData(audience, participantCount, unread.filter { it.target == audience.id }.sumOf { it.count }.toInt())
}
