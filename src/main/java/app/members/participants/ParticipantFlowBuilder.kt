/*
 * Builds the wide-screen participant flow from two branches. One branch combines the current
 * table's member names with screen participants taken from the socket stream into a table-screen
 * participant. The other combines the co-instructor screen with mainDeps.first into a
 * co-instructor participant. The two are joined into MateAndCoInstructor, where the co-instructor
 * wins over the mate.
 */
package app.members.participants

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import app.seating.listTableMemberNames

/**
 * Builds the flow of the participant shown on the wide screen.
 */
class ParticipantFlowBuilder(val mainDeps: ParticipantPair, val listDeps: ParticipantUseCaseDeps3) {

    /**
     * combine emits only after every source has produced a value, so nothing reaches the caller
     * until all sources have emitted.
     */
    fun build(): Flow<UiParticipant?> {

        val nameFlow = listDeps.listRepository.listTableMemberNames()


        val (allStudentsFlow, allParticipantsDeps) = listDeps.screenDeps

        val socketScreenFlow = allStudentsFlow.listen()

        val networkTableScreensFlow = SocketTableScreenFlow(socketScreenFlow, listDeps.screenDeps)

        val screensFlow = allParticipantsDeps.mapToUiParticipants(networkTableScreensFlow)
        val tableScreensFlow = combine(nameFlow, screensFlow, TableScreensConstructor)
        val tableScreenParticipantFlow = CurrentTableScreenParticipantFlow(tableScreensFlow)

        val coInstructorFLow = mainDeps.second.run {

            val allParticipantsUseCase = participantRepository.listen()

            val networkCoInstructorFlow = CoInstructorScreenFlow(allParticipantsUseCase, mainDeps.second)

            useCase.mapToUiParticipant(networkCoInstructorFlow)
        }

        // mapLatest cancels an unfinished continuation when a newer pair arrives, so only the
        // latest state is resolved.
        val coInstructorParticipantFlow = combine(coInstructorFLow, mainDeps.first.listen(), ::PanelParticipantFactory)
                .mapLatest(::coInstructorParticipantContinuation)

        // A non-null co-instructor hides the mate. The mate shows only when the co-instructor
        // branch yields null.
        return combine(tableScreenParticipantFlow, coInstructorParticipantFlow, ::MateAndCoInstructor)
                .mapLatest(::wideScreenParticipantContinuation)

    }
}
