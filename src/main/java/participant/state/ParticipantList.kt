/*
 * Contract for a collection of meeting participants that can be iterated, added to or removed from
 * in batches, filtered by role and searched by user id.
 */
package participant.state

import avatar.MeetingParticipantRole
import avatar.Participant

interface ParticipantList : Iterable<Participant> {
    fun getFirst(): Participant?
    fun getAll(): List<Participant>
    fun getAllOrdered(): List<Participant>

    fun add(vararg participants: Participant)
    fun filter(role: MeetingParticipantRole): ArrayList<Participant>

    fun remove(vararg participants: Participant)
    fun findById(userId: String): Participant?
}
