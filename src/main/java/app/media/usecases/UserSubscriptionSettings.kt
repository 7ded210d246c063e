package app.media.usecases

import app.media.events.UserAudioState
import app.members.participants.PanelSnapshot
import app.members.participants.UiParticipantDependencies
import app.seating.CurrentTableUsersUseCase
import app.seating.SuperTaListenDeps
import app.seating.TableRepositories
import app.chat.ChatDataSource
import auth.UserDataRepository
import participant.state.SoundUnMutedEvent
import welvimex.WelviMexUsersUseCase
import session.repositories.PanelRepository
import session.repositories.SessionDataRepository

class UserSubscriptionSettings(
    private val currentTableUsersUseCase: CurrentTableUsersUseCase,
    private val welviMexUsersUseCase: WelviMexUsersUseCase,
    private val panelRepository: PanelRepository,
    private val uiParticipantDependencies: UiParticipantDependencies,
    private val sessionDataRepository: SessionDataRepository,
    private val superTaListenDeps: SuperTaListenDeps,
    private val tableRepositories: TableRepositories,
    private val chatDataSource: ChatDataSource,
    private val soundUnMutedRepository: SoundUnMutedEvent,
    private val panelSnapshot: PanelSnapshot,
    private val userDataRepository: UserDataRepository
) {
    /**
     * Merges each user's muted flag into the map by user id. A new id stores the flag as given,
     * and an existing id combines old and new values through setFlag. Repeated ids in the list are
     * merged in order, and the map keeps first-insertion order.
     */
    fun LinkedHashMap<String, Boolean>.mergeInto(users: List<UserAudioState>) {
        users.forEach { user ->
            merge(user.userId, user.muted, ::setFlag)
        }
    }
}
