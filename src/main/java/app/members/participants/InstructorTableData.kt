/*
 * Bundles the inputs that ParticipantTableUseCase combines and that
 * PodiumParticipantsListenSuspend filters into the on-screen video participants.
 */
package app.members.participants

import app.members.UiParticipant

data class InstructorTableData(
	val instructor: UiParticipant?,
	val coInstructors: List<UiParticipant>,
	val raised: List<UiParticipant>,
	val outOut: List<String>
) {
	override fun toString() =
		"Data(instructor=$instructor, coInstructors=$coInstructors, raised=$raised, outOut=$outOut)"
}
