package app.members.participants

import avatar.Participant

object ParticipantListCombiner {

    /**
     * Passes both participant lists and the map into ListData unchanged, in argument order.
     */
    fun combine(students: List<Participant>, superTa: List<Participant>,sdklog:Map<String, Any>): ListData {
        return ListData(students, superTa,sdklog)
    }
}
