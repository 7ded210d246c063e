/*
 * Decides whether the instructor should be shown. It returns that participant with the flag, or
 * null and false when there is no instructor.
 */
package app.media.usecases

import app.members.UiVideoParticipants
import avatar.Participant

class InstructorSettingMapper(private val state: UiVideoParticipants) {
    fun map(): Pair<Participant?, Boolean> {
        // Shown only if not observing, media is active, and the instructor is either at my table
        // or has no meeting table. Observing true always gives false.
        return state.instructor?.let { instructor ->
            val uiParticipant = instructor.participant
            // Missing extra info counts as "no meeting table" and "not observing".
            val show = !(instructor.extraInfo?.observing ?: false) && ((instructor.extraInfo?.atMyTable ?: false) || instructor.extraInfo?.meetingTable == null) && instructor.mediaInfo.isActive
            uiParticipant to show
        } ?: (null to false)
    }
}
