/*
 * Routes class-session configuration into shared repositories. execute builds a listener from the
 * scope and settings loader, binds it to the ReceiveClassSessionData event, and registers it
 * through the events use case. Each CombinedSessionDataEvent that arrives goes to
 * onSettingsUpdated, which pushes every section the event carries into the session, panel or
 * waiting-room repository.
 */
package session.daemon

import app.daemon.DaemonTask
import app.meeting.event.CombinedSessionDataEvent
import app.meeting.event.ReceiveClassSessionData
import app.settings.SettingsLoader
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import session.repositories.PanelRepository
import session.repositories.SessionDataRepository
import session.repositories.WaitingRoomRepository
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class SessionConfigDaemon(
    private val notificationManager: ClassEventsUseCase,
    private val settingsSource: SettingsLoader,
    private val sessionDataRepository: SessionDataRepository,
    private val panelRepository: PanelRepository,
    private val waitingRoomRepository: WaitingRoomRepository,
) : DaemonTask {
    /**
     * Returns true unconditionally, so this check never disables the daemon.
     */
    override fun isEnabled(): Boolean =
        true

    override suspend fun execute(scope: CoroutineScope) {
        // The function reference makes onSettingsUpdated the handler for every event this listener
        // receives.
        val listener = scope.eventListener(settingsSource, ::onSettingsUpdated)
        val listeners = listOf(
            ReceiveClassSessionData.instance.toListener(listener),
        )
        // The list holds exactly one listener, so only ReceiveClassSessionData events reach the
        // handler.
        notificationManager.publishEvents(listeners, false)
    }

    /**
     * A null section means the event does not carry that setting, and the matching repository
     * value keeps whatever was last emitted. Each emit suspends in turn, so sections are applied
     * one after another in the order written here.
     */
    private suspend fun onSettingsUpdated(event: CombinedSessionDataEvent) {
        event.maxStudents?.let {
            sessionDataRepository.maxStudentsPerTable.emit(it.maxStudentsPerTable)
        }
        event.chatSettings?.let {
            sessionDataRepository.isChatLinksClickable.emit(it.chatLinksClickable)
        }
        event.mediaSettings?.let {
            sessionDataRepository.mediaSettings.emit(it.mediaSettings)
        }
        event.anonymousReactions?.let {
            sessionDataRepository.isAnonymousReactions.emit(it.anonymousReactions)
        }
        event.anonymousQa?.let {
            sessionDataRepository.isAnonymousQa.emit(it.anonymousQa)
        }
        event.anonymousChat?.let {
            sessionDataRepository.isAnonymousChat.emit(it.anonymousChat)
        }
        // The K12 and staff-only sections both expose a restricted flag, each mapped to its own
        // repository value.
        event.k12Restrictions?.let {
            sessionDataRepository.isK12.emit(it.restricted)
        }
        event.staffOnlyEvent?.let {
            sessionDataRepository.staffOnly.emit(it.restricted)
        }
        event.disabledDalbeTo?.let {
            sessionDataRepository.isRaiseHandsDisabled.emit(it.disabled)
        }
        event.superTa?.let {
            sessionDataRepository.superTaId.emit(it.userId)
        }
        event.reactionSounds?.let {
            sessionDataRepository.isReactionSoundsEnabled.emit(it.enabled)
        }
        event.reactionEmojis?.let {
            sessionDataRepository.isReactionEmojisEnabled.emit(it.enabled)
        }
        event.autoUnmuteDalbeTo?.let {
            sessionDataRepository.isAutoUnmuteRaisedHands.emit(it.enabled)
        }
        event.micBlockedByStaffEvent?.let {
            sessionDataRepository.blockedMicIds.emit(it.users)
        }
        event.discussionModeEvent?.let {
            sessionDataRepository.isDiscussionMode.emit(it.active)
        }
        event.chatOnlyToStaffEvent?.let {
            sessionDataRepository.isChatOnlyToStaff.emit(it.enabled)
        }
        event.panelListDataEvent?.let {
            // The panel list is copied with toList before it is handed to the panel repository.
            panelRepository.processEmails(it.panelList.toList())
        }
        event.waitingRoomDataEvent?.let {
            // The active flag is passed even when waitingRoom is null, in which case the
            // repository receives a null list.
            waitingRoomRepository.update(it.waitingRoomActive, it.waitingRoom?.toList())
        }
        event.qaDisabledEvent?.let {
            sessionDataRepository.isQaDisabled.emit(it.disabled)
        }
    }
}
