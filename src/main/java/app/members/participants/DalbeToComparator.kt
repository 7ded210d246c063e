/*
 * Orders participants ascending by the Long stored in the raised map under each participant's
 * userId.
 */
package app.members.participants

import avatar.Participant

internal class DalbeToComparator(private val state: ParticipantsDalbeTo) : Comparator<Participant> {
    /**
     * A userId with no entry in raised gives null, and compareValues places null before any value.
     */
    override fun compare(o1: Participant?, o2: Participant?): Int =
            compareValues(state.raised[o1!!.userId], state.raised[o2!!.userId])
}
