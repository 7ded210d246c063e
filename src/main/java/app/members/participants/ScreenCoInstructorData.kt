/*
 * Pairs an optional screen participant with the co-instructor list for
 * CoInstructorTableListenSuspend, which destructures it in this field order.
 */
package app.members.participants

import app.members.UiParticipant

data class ScreenCoInstructorData(
	val screen: UiParticipant?,
	val coInstructor: List<UiParticipant>
) {
	override fun toString() = "Data(screen=$screen, coInstructor=$coInstructor)"
}
