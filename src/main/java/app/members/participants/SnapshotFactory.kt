/*
 * Exposes a function value that wraps participants and a list of other instructor ids, which may
 * contain nulls, into a ParticipantSnapshot.
 */
package app.members.participants

import avatar.Participant

class SnapshotFactory {
    companion object {
        val FACTORY: (List<Participant>, List<String?>) -> ParticipantSnapshot = { participants, otherInstructors ->
            ParticipantSnapshot(participants, otherInstructors)
        }
    }
}
