/*
 * Wraps the two id lists and the reaction map in a ListData, unchanged and in argument order.
 */
package app.members.participants

import avatar.Participant

object ParticipantListCombiner {

    fun combine(students: List<String>, superTa: List<String>,sdklog:Map<String, reaction.Reaction>): ListData {
        return ListData(students, superTa,sdklog)
    }
}
