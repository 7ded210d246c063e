/*
 * Holds one chat participant with their unread count and avatar details.
 */
package app.chat

import avatar.UserAvatarInfo
import avatar.Participant

data class ChatParticipantData(
    val participant: Participant,
    val unread: Int,
    val userAvatarInfo: UserAvatarInfo
)
