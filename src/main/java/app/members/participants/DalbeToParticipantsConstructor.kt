/*
 * Packs a participant list and its raised map into ParticipantsDalbeTo, as a two-argument function
 * object.
 */
package app.members.participants

import avatar.Participant

object DalbeToParticipantsConstructor : Function2<List<Participant>, Map<String, Long>, ParticipantsDalbeTo> {
    override operator fun invoke(p1: List<Participant>, p2: Map<String, Long>): ParticipantsDalbeTo = ParticipantsDalbeTo(p1, p2)
}
