/*
 * Returns the current screen participant only when it is a table screen belonging to a
 * co-instructor marked as sitting at the user's table.
 */
package app.members.participants

import app.members.UiParticipant
import avatar.MeetingParticipantRole
import avatar.TrackRoles

object CoInstructorTableListenSuspend {
	operator fun invoke(data: ScreenCoInstructorData): UiParticipant? {
		val (screen, coInstructor) = data

		// The co-instructor is found by matching the screen's user id, so the screen must already
		// be known for any match to be meaningful.
		val coInstructorParticipant = coInstructor.find {
			it.participant.matchesUserId(screen?.participant?.userId)
		}
		// Either a missing screen or no matching co-instructor yields null.
		if (screen == null || coInstructorParticipant == null) return null

		val screenRole = TrackRoles.roleFromTrackId(screen.participant.streamId)
		// A missing extraInfo or atMyTable counts as not at my table.
		val atMyTable = coInstructorParticipant.extraInfo?.atMyTable ?: false

		return if (atMyTable && screenRole == MeetingParticipantRole.TableScreenRole.TABLE_SCREEN) {
			screen
		} else {
			null
		}
	}
}
