package app.chat4

import app.chat3.QaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.participants2.AllParticipantsUseCase
import playback.RepositoryHolder

/** The playback view model's name for what joins the room's chat once the class socket connects. */
typealias ChatRepository = LoadChatMessagesUseCase

/** The Q&A repository as the injection code hands it to the playback view model. */
typealias QaRepositoryHolder = RepositoryHolder<QaRepository>

/** The class chat's unread message count (0 when none). */
class UnreadCountUseCase(private val chatRepository: app.chat3.ChatRepository) {
    operator fun invoke(): Flow<Int> = chatRepository.observeRoomState()
}

/** How many people watch the playback room now: its participants. */
class ViewerCountUseCase(private val allParticipants: AllParticipantsUseCase) {
    operator fun invoke(): Flow<Int> = allParticipants.createFlow().map { it.size }
}
