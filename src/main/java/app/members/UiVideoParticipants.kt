/*
 * Groups video participants into an optional instructor, a co-instructor list and a dalbeTo list;
 * toString prints all three.
 */
package app.members

data class UiVideoParticipants(
    val instructor: UiParticipant?,
    val coInstructors: List<UiParticipant>,
    val dalbeTo: List<UiParticipant>
) {
    override fun toString(): String {
        return "UiVideoParticipants(instructor=$instructor, coInstructors=$coInstructors, dalbeTo=$dalbeTo)"
    }
}
