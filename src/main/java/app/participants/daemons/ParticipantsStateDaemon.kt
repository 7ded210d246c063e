/*
 * Registers participant state handling. Two event listeners are built in the given scope, each
 * pairing a parser with participantsStateHandler::update. They are bound to the initial state
 * event and the server update event, then passed to publishEvents. execute only sets up these
 * listeners and launches nothing itself.
 */
package app.participants.daemons

import app.daemon.DaemonTask
import app.participant.ParticipantStateParser
import app.participant.ParticipantUpdateParser
import app.participants2.ParticipantsStateUpdateUseCase
import avatar.InitialParticipantsStateEvent
import avatar.ParticipantsStateUpdateFromServerEvent
import usecase.ClassEventsUseCase
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import socket.eventListener
import socket.toListener

@AssistedDaemon(clz = DaemonTask::class)
class ParticipantsStateDaemon(
    private val participantsUpdater: ClassEventsUseCase,
    private val participantsStateHandler: ParticipantsStateUpdateUseCase,
    private val participantStateSource: ParticipantUpdateParser,
    private val mediaStateSource: ParticipantStateParser,
) : DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        val participantsMediaStateUpdateListener =
            scope.eventListener(
                mediaStateSource,
                participantsStateHandler::update
            )

        val participantsStateUpdateListener =
            scope.eventListener(
                participantStateSource,
                participantsStateHandler::update
            )

        // The media state parser handles InitialParticipantsStateEvent and the participant update
        // parser handles ParticipantsStateUpdateFromServerEvent. Both end in the same update
        // function.
        val listeners = listOf(
            InitialParticipantsStateEvent.toListener(
                participantsMediaStateUpdateListener
            ),
            ParticipantsStateUpdateFromServerEvent.toListener(
                participantsStateUpdateListener
            )
        )

        participantsUpdater.publishEvents(listeners, false)
    }

    /**
     * Always enabled, like the other daemons in this package.
     */
    override fun isEnabled(): Boolean = true
}
