/*
 * Bundles a QaMessageEntity with its sender name, reply count, avatar and read, answer and pin
 * flags.
 */
package app.chat

import avatar.UserAvatarInfo

data class QaThreadData(
    val message: QaMessageEntity,
    val senderName: String,
    val replies: Int,
    val hasAnswer: Boolean,
    val avatarInfo: UserAvatarInfo,
    val unread: Boolean,
    val pinned: Boolean,
)
