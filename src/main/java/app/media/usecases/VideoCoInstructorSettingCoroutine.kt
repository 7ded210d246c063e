/*
 * Maps each co-instructor's participant id to whether to receive their video: they must be at the
 * user's table or have no meeting table, must not be observing, and must have their camera on.
 */
package app.media.usecases

import app.members.UiVideoParticipants

class VideoCoInstructorSettingCoroutine(private val input: UiVideoParticipants) {
    fun settings(): Map<String, Boolean> {
        // A repeated id keeps the last co-instructor's flag, since associate overwrites earlier
        // entries.
        return input.coInstructors.associate { coInstructor ->
            val observing = coInstructor.extraInfo?.observing ?: false
            val atMyTable = coInstructor.extraInfo?.atMyTable ?: false
            val noMeetingTable = coInstructor.extraInfo?.meetingTable == null
            coInstructor.participant.id to ((atMyTable || noMeetingTable) && !observing && coInstructor.mediaInfo.isVideoOn)
        }
    }
}
