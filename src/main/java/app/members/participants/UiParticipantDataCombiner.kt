/*
 * Gathers the participant list, ListData, VideoOptions and Other into one ParticipantsSnapshot,
 * unchanged and in argument order.
 */
package app.members.participants

import avatar.Participant

object UiParticipantDataCombiner {

    fun combine(participantData: List<Participant>,logParticipams: ListData,rrt: VideoOptions,sdklog: Other): ParticipantsSnapshot {
        return ParticipantsSnapshot(
            participantData,
            logParticipams,
            rrt,
            sdklog
        )
    }
}
