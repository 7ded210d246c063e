/*
 * Wraps a TableScreens flow and, for each TableScreens value, emits the first screen participant
 * tied to the user's table, or null. Collection is lazy: nothing runs until collect is called, and
 * the upstream is then collected through CurrentTableScreenParticipantCollector.
 */
package app.members.participants

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentTableScreenParticipantFlow(
	private val upstream: Flow<TableScreens>,
) : Flow<UiParticipant?> {

	override suspend fun collect(collector: FlowCollector<UiParticipant?>) {
		upstream.collect(CurrentTableScreenParticipantCollector(collector))
	}

	class CurrentTableScreenParticipantCollector(
		private val downstream: FlowCollector<UiParticipant?>
	) : FlowCollector<TableScreens> {

		/**
		 * Each upstream value produces exactly one downstream emission, so a null clears any
		 * earlier screen.
		 */
		override suspend fun emit(tableScreen: TableScreens) {
			downstream.emit(tableScreen.screens
				.firstOrNull {
					// This is a substring test on the screen's userId: a table id of u1 matches a
					// screen userId of u1-screen.
					tableScreen.myTable.any { userId ->
						it.participant.userId.contains(userId)
					}
				})
		}
	}
}
