package app.media.usecases

import app.media.events.UserAudioState
import app.members.participants.ParticipantFlowBuilder
import app.members.participants.ParticipantTableUseCase
import app.seating.CurrentTableUsersUseCase
import app.seating.SuperTaListenDeps
import app.seating.TableRepositories
import chat.ChatDataSource
import auth.UserDataRepository
import participant.state.SoundUnMutedEvent
import welvimex.WelviMexUsersUseCase
import session.repositories.PanelRepository
import session.repositories.SessionDataRepository
import app.members.UiVideoParticipants
import app.members.participants.ParticipantPairConstructor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class UserSubscriptionSettings(
    private val currentTableUsersUseCase: CurrentTableUsersUseCase,
    private val welviMexUsersUseCase: WelviMexUsersUseCase,
    private val panelRepository: PanelRepository,
    private val uiParticipantDependencies: ParticipantTableUseCase,
    private val sessionDataRepository: SessionDataRepository,
    private val superTaListenDeps: SuperTaListenDeps,
    private val tableRepositories: TableRepositories,
    private val chatDataSource: ChatDataSource,
    private val soundUnMutedRepository: SoundUnMutedEvent,
    private val panelSnapshot: ParticipantFlowBuilder,
    val userDataRepository: UserDataRepository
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

    /** An id met twice is listened to when either entry says so. */
    private fun setFlag(old: Boolean, new: Boolean): Boolean = OrMerger(old, new)

    /** The instructor and the co-instructors whom the table rule lets the user hear. */
    private fun instructors(participants: UiVideoParticipants): List<String> = InstructorListMapper(
        AudioSubscribeUsersSettingCoroutine(participants.instructor?.participant to participants.instructor?.extraInfo).settings(),
        participants.coInstructors.associate { InstructorSettingCollector<String>().collect(it.participant.userId to it.extraInfo) },
    ).map().filterNotNull()

    /** The ids of the shared screens (class-wide, then table-wide) that carry sound; the class-wide one has no source here. */
    private fun screens(): Flow<List<String>> =
        combine(flowOf(null), panelSnapshot.build(), ParticipantPairConstructor)
            .map { ScreenNamesFunction(it)().filterNotNull() }

    /** Each user to listen to with whether to hear them: instructors, panel, raised hands, table mates and screens, the local user left out. */
    fun audio(): Flow<List<UserAudioState>> = combine(
        uiParticipantDependencies.listen().map(::instructors),
        combine(
            panelRepository.emails,
            welviMexUsersUseCase.users(),
            SubscribedUsersListFlow(combine(currentTableUsersUseCase.list(), soundUnMutedRepository.userIds, ::StudentsOnTableData)),
            ::StudentsData,
        ),
        screens(),
        soundUnMutedRepository.userIds.map(::MetaData),
        ListenDataConstructorAdapter()::invoke,
    ).mapLatest(AudioListenMergeCoroutine(this)::invoke)

    /** The ids whose video to receive: instructors with their camera on, screens, the podium, table mates and the panel. */
    fun video(): Flow<List<String>> = combine(
        uiParticipantDependencies.listen().map {
            InstructorListMapper(InstructorSettingMapper(it).map(), VideoCoInstructorSettingCoroutine(it).settings()).map().filterNotNull()
        },
        screens(),
        uiParticipantDependencies.listen().map { podium -> podium.dalbeTo.map { it.participant.userId } },
        currentTableUsersUseCase.list(),
        panelRepository.emails,
        PanelStateFactory.FACTORY,
    ).map(VideoSubscribersCollector()::collect)
}

/** [UserSubscriptionSettings.mergeInto] as AudioListenMergeCoroutine calls it. */
fun LinkedHashMap<String, Boolean>.mergeInto(useCase: UserSubscriptionSettings, users: List<UserAudioState>) =
    with(useCase) { mergeInto(users) }
