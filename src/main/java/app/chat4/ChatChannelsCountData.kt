package app.chat4

import avatar.Participant

/**
 * Calculate the participants' counts for all channel types
 */
internal class ChatChannelsCountData {
    /**
     * Room counts every participant, duplicates included; tableSize is passed through unchanged.
     * An empty list gives room 0 and staff 0.
     */
    operator fun invoke(allParticipants: List<Participant>, tableSize: Int): ParticipantsCount {
        val roomCount = allParticipants.size
        val staffCount = allParticipants.count { it.role.isStaff() }
        return ParticipantsCount(roomCount, staffCount, tableSize)
    }
}
