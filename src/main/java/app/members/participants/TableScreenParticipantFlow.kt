/*
 * Uses a Unit flow purely as a trigger. Every tick re-reads the table screen participants from the
 * repository and emits them. The collector passes ReadLockedLambda2 to the repository's
 * readLocked, so each emission is a fresh list rather than a reused one. Nothing is read until
 * collect starts.
 */
package app.members.participants

import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TableScreenParticipantFlow(
	private val upstream: Flow<Unit>,
	private val deps: ParticipantUseCaseDeps2,
) : Flow<List<Participant>> {

	override suspend fun collect(
		collector: FlowCollector<List<Participant>>,
	) {
		upstream.collect(TableScreenParticipantCollector(collector, deps))
	}

	class TableScreenParticipantCollector(
		private val downstream: FlowCollector<List<Participant>>,
		private val deps: ParticipantUseCaseDeps2,
		) : FlowCollector<Unit> {

		/**
		 * The Unit value carries nothing; one repository read and one emission happen per upstream
		 * signal.
		 */
		override suspend fun emit(value: Unit) {
			deps.participantRepository.readLocked(ReadLockedLambda2).let {
				downstream.emit(it)
			}
		}
	}
}
