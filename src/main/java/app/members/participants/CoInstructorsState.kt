/*
 * Holds the co-instructor list and the optional super TA.
 */
package app.members.participants

import app.members.UiParticipant

data class CoInstructorsState(
	val coInstructors: List<UiParticipant>,
	val superTa: UiParticipant?
) {
	/**
	 * The printed label is CoInstructors, not the class name.
	 */
	override fun toString() = "CoInstructors(coInstructors=$coInstructors, superTa=$superTa)"
}
