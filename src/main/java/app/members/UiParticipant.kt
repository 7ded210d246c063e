/*
 * Bundles a participant with the role flag, presence reaction, mute, seat, media, avatar and pin
 * state kept for them in the UI.
 */
package app.members

import app.seating2.UserAtTableInfo
import avatar.UserAvatarInfo
import avatar.Participant
import reaction.Reaction

data class UiParticipant(
    val participant: Participant,
    val isWelviMex: Boolean,
    val presenceInfo: Reaction?,
    val isMuted: Boolean,
    val extraInfo: UserAtTableInfo?,
    val mediaInfo: UserMediaInfo,
    val avatarInfo: UserAvatarInfo,
    val isPinned: Boolean
) {
    // avatarInfo takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UiParticipant
        if (participant != other.participant) return false
        if (isWelviMex != other.isWelviMex) return false
        if (mediaInfo != other.mediaInfo) return false
        if (presenceInfo != other.presenceInfo) return false
        if (isMuted != other.isMuted) return false
        if (extraInfo != other.extraInfo) return false
        return isPinned == other.isPinned
    }

    /**
     * Hashes the same seven fields equals compares, so two instances that differ only in
     * avatarInfo are equal and hash alike; null presenceInfo or extraInfo contributes 0.
     */
    override fun hashCode(): Int {
        var result = participant.hashCode()
        result = 31 * result + isWelviMex.hashCode()
        result = 31 * result + mediaInfo.hashCode()
        result = 31 * result + (presenceInfo?.hashCode() ?: 0)
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + isPinned.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the user id, role, isWelviMex and media info only; presence, mute, seat, avatar
        // and pin state are left out.
        return "UiParticipant(participant=${participant.userId}, role=${participant.role}, isWelviMex=$isWelviMex, mediaInfo=$mediaInfo)"
    }
}
