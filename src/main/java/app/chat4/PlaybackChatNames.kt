/*
 * Names and small use cases behind the playback screen's chat badges. UnreadCountUseCase passes
 * the chat repository's room state through. ViewerCountUseCase combines the Q&A entries with the
 * per-thread counts of unread answers for the current room.
 */
package app.chat4

import app.chat3.QaRepository
import kotlinx.coroutines.flow.Flow
import app.chat3.ThreadUnreadFlow
import kotlinx.coroutines.flow.combine
import playback.RepositoryHolder

/** The playback view model's name for what joins the room's chat once the class socket connects. */
typealias ChatRepository = LoadChatMessagesUseCase

/** The Q&A repository as the injection code hands it to the playback view model. */
typealias QaRepositoryHolder = RepositoryHolder<QaRepository>

/** The class chat's unread message count (0 when none). */
class UnreadCountUseCase(private val chatRepository: app.chat3.ChatRepository) {
    // Returns the repository's flow as it is, with no mapping.
    operator fun invoke(): Flow<Int> = chatRepository.observeRoomState()
}

/**
 * The Q&A badge count of the playback room: questions this user has not read, or whose thread
 * has answers not read yet (the view model publishes it as its viewer count, the badge hides 0).
 */
class ViewerCountUseCase(private val qaRepository: QaRepository) {
    operator fun invoke(): Flow<Int> {
        // The room key is read once when invoke runs, so the flow keeps following that room until
        // invoke is called again.
        val room = qaRepository.roomIdProvider.buildKey()
        return combine(
            qaRepository.entries(),
            // The source's SQL counts the unread answers (readAt 0) under threadMessagesData.
            ThreadUnreadFlow(qaRepository.messagesDao.threadMessagesData(room)),
        ) { questions, unread ->
            val unreadAnswers = unread.associate { it.target to it.count }
            // Example: q1 read with 2 unread answers, q2 unread with none and q3 read with none
            // give a count of 2.
            questions.count { !it.read || (unreadAnswers[it.id] ?: 0L) > 0L }
        }
    }
}
