package app.chat

import avatar.AvatarInfo

/**
 * Summary row for one thread: root message, reply count and flags for display.
 */
data class QaThreadData(
    val message: QaMessageEntity,
    val senderName: String,
    val replies: Int,
    val hasAnswer: Boolean,
    val avatarInfo: AvatarInfo,
    val unread: Boolean,
    val pinned: Boolean,
)
