/*
 * Supplies the wide-screen flow's names for the participant repository and the co-instructor use
 * cases. Reads of the participant list go through readLocked, so each read sees the list under the
 * repository's lock. SocketTableScreenFlow repeats that read for every Unit its upstream emits,
 * such as the repository's listen() signal, and turns change signals into fresh lists of
 * table-screen participants.
 */
package app.members.participants

import app.members.UiParticipant
import avatar.MeetingParticipantRole
import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import participant.state.ParticipantList
import participant.state.ParticipantRepository

/** The participant repository with the UI participant mapping, as the wide-screen flow takes it. */
typealias ParticipantEventLambda = ParticipantRepositoryHolder

/** Signals each change of the participants. */
fun ParticipantRepository.listen() = flow()

/** The first participant that [predicate] accepts, null when none does. */
fun ParticipantRepository.getCurrentCoInstructor(predicate: (Participant) -> Boolean): Participant? =
    readLocked { list -> list.getAll().firstOrNull(predicate) }

/**
 * Lets callers destructure the deps: val (repository, deps) = x gives participantRepository first,
 * then participantsDeps.
 */
internal operator fun ParticipantUseCaseDeps2.component1() = participantRepository
internal operator fun ParticipantUseCaseDeps2.component2() = participantsDeps

/** The co-instructors as UI participants. */
fun ParticipantsUseCase.listen() = participants()

/** The table screens shared in the class, re-read on each signal of the participants. */
internal class SocketTableScreenFlow(
    private val upstream: Flow<Unit>,
    private val deps: ParticipantUseCaseDeps2,
) : Flow<List<Participant>> {
    override suspend fun collect(collector: FlowCollector<List<Participant>>) {
        upstream.collect {
            // A new list is emitted on every signal, even when its content did not change. The
            // filter keeps only the TABLE_SCREEN role.
            collector.emit(deps.participantRepository.readLocked { list: ParticipantList ->
                list.filter(MeetingParticipantRole.TableScreenRole.TABLE_SCREEN)
            })
        }
    }
}

/** The co-instructor and the co-instructors shown in the class. */
data class PanelParticipantFactory(val coInstructor: UiParticipant?, val coInstructors: List<UiParticipant>)

/** The co-instructor while they are among the co-instructors shown in the class, else null. */
internal suspend fun coInstructorParticipantContinuation(data: PanelParticipantFactory): UiParticipant? =
    data.coInstructors.firstOrNull { it.participant.userId == data.coInstructor?.participant?.userId }
