/*
 * Builds a stream of the current user's settings. Raised users and reactions are combined into
 * MyUser, mic, camera, hand and busy-flag states into MyState, and both are paired in Data. Each
 * Data becomes a CurrentUserSettings keyed by the device id, with the avatar looked up for that
 * id. Each value is logged, and repeated settings are then dropped.
 */
package app.participants2

import app.log.Logger2
import avatar.CameraState
import avatar.CurrentUserSettings
import avatar.MicState
import features.participants.entities.SourceState
import app.dalbeto.HandState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import participant.state.MyParticipantStateRepository
import platform.PlatformInfo
import podium.repository.WelviMexRepository
import welvimex.WelviMexUsersUseCase
import reaction.Reaction
import reactions.ReactionsRepository

class CurrentUserSettingsUserCase(
    private val dalbeToUseCase: WelviMexUsersUseCase,
    private val welviMexRepository: WelviMexRepository,
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val reactionsRepository: ReactionsRepository,
    private val participantUseCase: UserAvatarUseCase,
    private val userIdProvider: PlatformInfo
) {

    fun listen(): Flow<CurrentUserSettings> {
        // combine waits until every source has emitted once and then re-emits on any change, so no
        // settings appear until all six flows have a value.
        return combine(
            combine(
                dalbeToUseCase.users(),
                reactionsRepository.reactionsFlow,
            ) { raisedUsers, reactions ->
                MyUser(
                    raised = raisedUsers.contains(userIdProvider.getDeviceId()),
                    reaction = reactions[userIdProvider.getDeviceId()],
                )
            }.distinctUntilChanged(),
            combine(
                myParticipantStateRepository.micStateView,
                myParticipantStateRepository.cameraStateView,
                welviMexRepository.handStateView,
                myParticipantStateRepository.busyFlagView,
            ) { micState, cameraState, handState, blocMic ->
                MyState(
                    mic = micState,
                    camera = cameraState,
                    hand = handState,
                    blockMic = blocMic,
                )
            },
        ) { user, state ->
            Data(
                user = user, state = state
            )
        }
            .mapLatest {
                // mapLatest drops a build still in progress when newer Data arrives. The device id
                // serves as both the user id and the avatar key.
                val settings = CurrentUserSettings(
                    userId = userIdProvider.getDeviceId(),
                    handState = it.state.hand,
                    cameraState = CameraState(it.state.camera),
                    micState = MicState(it.state.mic, it.state.blockMic),
                    avatar = participantUseCase.getAvatar(userIdProvider.getDeviceId()),
                    reaction = it.user.reaction,
                )
                // This runs before the final distinctUntilChanged, so identical settings are still
                // logged.
                Logger2.d { settings.toString() }
                settings
            }
            .distinctUntilChanged()
    }

    /**
     * reaction is the entry for this device id, or null when it has none.
     */
    private data class MyUser(
        val raised: Boolean,
        val reaction: Reaction?,
    )

    /**
     * blockMic carries the busy flag, and MicState gets it alongside the mic state.
     */
    private data class MyState(
        val mic: SourceState,
        val camera: SourceState,
        val hand: HandState,
        val blockMic: Boolean,
    )

    private data class Data(
        val user: MyUser,
        val state: MyState,
    )
}
