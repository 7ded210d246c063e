/*
 * Background task that listens for incoming reaction socket events, passes each reaction to the
 * repository's sendReaction and plays its sound, while a timer periodically refreshes the stored
 * reactions. execute first clears the reaction state, then registers the SendReaction listener
 * through the class-events use case, then launches the timer collection in the given scope.
 */
package app.reactions

import app.auth.MinVersionChecker
import app.daemon.DaemonTask
import app.media.DeviceFactory
import app.reaction.ReactionParser
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import reactions.repository.ReactionsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timer.TimerUseCase
import reaction.ReactionEvent
import reaction.SendReaction
import session.repositories.SessionDataRepository
import usecase.ClassEventsUseCase
import java.util.UUID

@AssistedDaemon(clz = DaemonTask::class)
class ReactionsDaemon(
    private val stateStore: ClassEventsUseCase,
    private val eventSource: ReactionParser,
    private val reactionsRepositoryImpl: ReactionsRepositoryImpl,
    private val timerUseCase: TimerUseCase,
    private val reactionSoundPlayer: DeviceFactory,
    private val sessionDataRepository: SessionDataRepository,
    private val backendVersionUseCase: MinVersionChecker,
): DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        // Socket listener
        val eventListener = eventListener(scope, eventSource, ::onReactionEvent)

        // Each run of execute starts from an empty reaction map.
        reactionsRepositoryImpl.state.value = emptyMap()

        val eventsBatch = listOf(SendReaction.toListener(eventListener))

        stateStore.publishEvents(events = eventsBatch, allowDuplicate = false)

        // The timer collects in its own coroutine, so execute returns after setup while refreshing
        // lasts as long as scope.
        scope.launch {
            timerUseCase.observe("reactions", ReactionsRepositoryImpl.TIMER_INTERVAL).collect {
                reactionsRepositoryImpl.refreshReactions()
            }
        }
    }

    /**
     * Always enabled; no flag gates this daemon.
     */
    override fun isEnabled() = true

    //<editor-fold desc="Helpers">
    private suspend fun onReactionEvent(event: ReactionEvent?) {
        // Null events from the parser are ignored.
        event ?: return
        // When the version check result equals the anonymous-reactions setting, the real user is
        // swapped for a random UUID, so each such reaction counts as a distinct sender.
        val studentId = if (
            backendVersionUseCase.isVersionSupported() == sessionDataRepository.isAnonymousReactions.value
        ) {
            UUID.randomUUID().toString()
        } else {
            event.user
        }
        reactionsRepositoryImpl.sendReaction(userId = studentId!!, reactionMeta = event.reaction)
        // The sound comes from the reaction's own soundFile and plays after the reaction is
        // stored.
        reactionSoundPlayer.playSound(soundFileName = event.reaction.soundFile)
    }
    //</editor-fold>
}
