/*
 * Maps each list of Q&A messages from the source flow into chat items. The list is sorted, then
 * each message is paired with whether the current user wrote it, its verified flag and two avatars
 * looked up from repositories. Every source emission produces one complete new list downstream.
 */
package app.chat4

import app.chat.ChatItem
import app.chat.QaMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QaAnswersList(
    private val source: Flow<List<QaMessageEntity>>,
    private val useCase: ChatUseCaseDependencies2
) : Flow<List<ChatItem>> {
    override suspend fun collect(collector: FlowCollector<List<ChatItem>>) {
        source.collect(object : FlowCollector<List<QaMessageEntity>> {
            override suspend fun emit(value: List<QaMessageEntity>) {
                // Order comes from DescendingNameComparator wrapped in TieBreakComparator. An
                // empty input list emits an empty list.
                val sorted = value.sortedWith(
                    TieBreakComparator(
                        DescendingNameComparator()
                    )
                )
                val mapped = mutableListOf<ChatItem>()
                for (message in sorted) {
                    val liked = message.verified
                    // Ownership is an exact match of userName against the current user name, which
                    // is read again for each message.
                    val isMyMessage = message.userName == useCase.settingsRepository.currentUserName()
                    // Two avatars are fetched per message: this one by user name alone, the next
                    // one resolved from user name and author name.
                    val avatar = useCase.participantRepository.getAvatar(message.userName, null)
                    val avatar2 = useCase.participantDataRepository.resolveAvatar(message.userName, message.authorName)
                    mapped.add(
                        ChatItem(
                            message,
                            isMyMessage,
                            liked,
                            avatar,
                            avatar2
                        )
                    )
                }
                collector.emit(mapped)
            }
        })
    }
}
