/*
 * Turns InstructorTableData into UiVideoParticipants by removing opted-out members, then logs the
 * result.
 */
package app.members.participants

import app.members.UiVideoParticipants

object PodiumParticipantsListenSuspend {
	operator fun invoke(data: InstructorTableData): UiVideoParticipants {
		val (instructor, coInstructors, raised, outOff) = data
		// The instructor becomes null when absent or when their userId is in the opt-out list.
		val instructorFiltered = if (instructor != null &&
			!outOff.contains(instructor.participant.userId)) {
			instructor
		} else null
		val coInstructor = coInstructors.filter { !outOff.contains(it.participant.userId) }
		// The raised list is checked against the unfiltered instructor and co-instructors. An
		// opted-out instructor with a raised hand is therefore still left out of dalbeTo. Raised
		// entries are not checked against the opt-out list.
		val raisedFiltered = raised.filter { raisedParticipant ->
			raisedParticipant.participant.userId != data.instructor?.participant?.userId &&
					data.coInstructors.none {
						it.participant.userId == raisedParticipant.participant.userId
					}
		}

		val videoParticipants = UiVideoParticipants(
			instructor = instructorFiltered,
			coInstructors = coInstructor,
			dalbeTo = raisedFiltered
		)
		getLog().d(videoParticipants.toString())
		return videoParticipants
	}
}
