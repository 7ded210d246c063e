/*
 * Builds the Q&A thread list by combining the question flow with three per-thread count flows from
 * the message store. Each time any of the four emits, the counts become maps keyed by thread and
 * every question becomes a QaThreadData row. As with combine, nothing is emitted until all four
 * flows have emitted at least once.
 */
package qadomain

import app.chat.QaThreadData
import app.chat3.QaRepository
import app.chat3.ThreadMessagesFlow
import app.chat3.ThreadUnreadFlow
import app.chat3.ThreadVerifiedFlow
import app.participants2.UserAvatarUseCase
import avatar.UserAvatarInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import participant.state.ParticipantDataRepository

/**
 * The room's Q&A questions as the thread list shows them: each with its answer count, whether an
 * answer was verified, whether anything in it is unread, its author's name and avatar.
 */
class QaSessionSource(
    private val qaRepository: QaRepository,
    private val avatars: UserAvatarUseCase,
    private val participants: ParticipantDataRepository,
) {
    operator fun invoke(): Flow<List<QaThreadData>> {
        // The room key is built once per invoke, so a returned flow keeps querying the room that
        // was current at that call.
        val room = qaRepository.roomIdProvider.buildKey()
        val store = qaRepository.messagesDao
        return combine(
            qaRepository.entries(),
            // The source's SQL counts every answer of a thread under threadMessagesUnreadData and the
            // unread ones (readAt 0) under threadMessagesData.
            ThreadMessagesFlow(store.threadMessagesUnreadData(room)),
            ThreadUnreadFlow(store.threadMessagesData(room)),
            ThreadVerifiedFlow(store.threadVerifiedData(room)),
        ) { questions, answers, unread, verified ->
            val answerCount = answers.associate { it.target to it.count }
            val unreadCount = unread.associate { it.target to it.count }
            val verifiedCount = verified.associate { it.target to it.count }
            // Missing map entries default to 0L. A question with no count rows gets replies 0 and
            // hasAnswer false, and is unread only if q.read is false. Anonymous questions skip the
            // participant and avatar lookups entirely.
            questions.map { q ->
                QaThreadData(
                    message = q,
                    senderName = if (q.anonymous) "Anonymous" else participants.getDisplayName(q.userName, q.authorName),
                    replies = (answerCount[q.id] ?: 0L).toInt(),
                    hasAnswer = (verifiedCount[q.id] ?: 0L) > 0L,
                    avatarInfo = if (q.anonymous) UserAvatarInfo.Anonymous else avatars.getAvatar(q.userName, q.authorName),
                    unread = !q.read || (unreadCount[q.id] ?: 0L) > 0L,
                    pinned = q.pinned,
                )
            }
        }
    }
}
