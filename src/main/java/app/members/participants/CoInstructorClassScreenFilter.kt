/*
 * Decides which co-instructor screen participant to show, from one CoInstructorScreenData
 * snapshot, and returns null otherwise. The screen is returned only if four checks pass: it
 * exists, its user matches a listed co-instructor, its stream id maps to the co-instructor screen
 * role, and an approval id matches its user.
 */
package app.members.participants

import app.members.UiParticipant
import avatar.MeetingParticipantRole
import avatar.TrackRoles

internal class CoInstructorClassScreenFilter(private val state: CoInstructorScreenData) : Function0<UiParticipant?> {
    override operator fun invoke(): UiParticipant? {

        val coInstructorScreen = state.coInstructorScreen
        val matchingCoInstructor = state.coInstructor.find { it.participant.matchesUserId(coInstructorScreen?.participant?.userId) }
        return if (coInstructorScreen == null) {
            null
        } else if (matchingCoInstructor == null) {
            null
        } else if (TrackRoles.roleFromTrackId(coInstructorScreen.participant.streamId) != MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN) {
            null
        } else {
            // With an empty approvals list, any() is false, so the result is null.
            coInstructorScreen.takeIf { state.approvals.any { approvedId -> it.participant.matchesUserId(approvedId) } }
        }
    }
}
