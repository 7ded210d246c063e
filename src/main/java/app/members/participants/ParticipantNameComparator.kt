/*
 * Orders participants by userId, not by name, using compareValues.
 */
package app.members.participants

import avatar.Participant

class ParticipantNameComparator : Comparator<Participant> {

    override fun compare(o1: Participant, o2: Participant): Int {
        return compareValues(o1.userId, o2.userId)
    }

}
