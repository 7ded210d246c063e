package app.members.participants

import avatar.Participant

/** The participants with the other instructors' ids, as SnapshotFactory builds it. */
data class ParticipantSnapshot(val participants: List<Participant>, val otherInstructors: List<String?>)
