/*
 * Gives the participant, waiting-room and meeting sources the names the waiting-state code reads.
 * It also switches the waiting-for-the-instructor state on the in-class flag: each new flag value
 * restarts RenraNexUseCase.listen with that value and drops the previous run.
 */
package app.renranex

import app.members.UiVideoParticipants
import app.members.participants.ParticipantTableUseCase
import app.meeting.event.WaitingRoomState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import session.connect.CurrentMeetingRepository
import session.repositories.WaitingRoomRepository

/** The instructor, co-instructors and raised hands shown in the class. */
fun ParticipantTableUseCase.table() = listen()

/** The participant shown first: the instructor. */
val UiVideoParticipants.featured get() = instructor

/** The co-instructors, shown when there is no instructor. */
val UiVideoParticipants.participants get() = coInstructors

/** The class's waiting room. */
val WaitingRoomRepository.waitingRoom get() = stateView

val WaitingRoomState.isEnabled get() = enabled

/** The users let through the waiting room. */
val WaitingRoomState.admittedUserIds get() = allowedSkip

/**
 * Whether this app's user is the class's instructor: the app joins its user as a student or
 * guest, so never.
 */
fun CurrentMeetingRepository.isInstructor() = false

/** Whether the user is in a class. */
fun CurrentMeetingRepository.meetingFlow() = inMeetingFlow()

/**
 * Follows the waiting-for-the-instructor state while the user is in a class
 * ([RenraNexUseCase.listen] is present outside one).
 */
class WaitingStateFlatMap(private val useCase: RenraNexUseCase) :
    suspend (FlowCollector<RenraNexUseCase.WaitingState>, Boolean) -> Unit {

    /** The decompiled lambda's form: the second argument is its (unused) continuation. */
    constructor(useCase: RenraNexUseCase, continuation: kotlin.coroutines.Continuation<*>?) : this(useCase)
    // Run by transformLatest for each flag: when true follows false, the run for false is
    // cancelled and only the run for true keeps emitting.
    override suspend fun invoke(collector: FlowCollector<RenraNexUseCase.WaitingState>, inMeeting: Boolean) {
        // The single flag is wrapped in a one-value flow for listen, and every state listen emits
        // is passed on until the next flag arrives.
        collector.emitAll(useCase.listen(flowOf(inMeeting)))
    }
}

/** flatMapLatest over the in-class flag with [WaitingStateFlatMap], as the producing daemon and the audio settings call it. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun Flow<Boolean>.flatMapLatest(transform: WaitingStateFlatMap): Flow<RenraNexUseCase.WaitingState> =
    transformLatest(transform)
