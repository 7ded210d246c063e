package com.brilaro.student.screens.chat

import avatar.UserAvatarInfo
import app.chat.ChatMessage
import app.chat.ui.ChatAccessState

sealed interface MessageItem {
    /** Whether this item counts as an unread message. */
    fun isUnread(): Boolean

    data class DeletedMyMessage(
        val expanded: Boolean,
        val message: ChatMessage,
        val showAvatar: Boolean,
        val userAvatarInfo: UserAvatarInfo,
        val userNames: Map<String, String>,
        val tables: Map<String, String>,
    ) : MessageItem {
        override fun isUnread() = false
    }

    data class DeletedOtherMessage(
        val expanded: Boolean,
        val message: ChatMessage,
        val showAvatar: Boolean,
        val userAvatarInfo: UserAvatarInfo,
        val userNames: Map<String, String>,
        val tables: Map<String, String>,
        val read: Boolean,
    ) : MessageItem {
        override fun isUnread() = !read
    }

    data class ReceivedMessage(
        @JvmField
        val message: ChatMessage,
        val expanded: Boolean,
        val showAvatar: Boolean,
        val autoLink: Boolean,
        val userAvatarInfo: UserAvatarInfo,
        val userNames: Map<String, String>,
        val tables: Map<String, String>,
        @JvmField
        val onCurrentTable: Boolean,
        val read: Boolean,
        @JvmField
        val writeData: ChatAccessState,
    ) : MessageItem {
        override fun isUnread() = !read
    }

    data class SentMessage(
        @JvmField
        val message: ChatMessage,
        val expanded: Boolean,
        val showAvatar: Boolean,
        val autoLink: Boolean,
        val userAvatarInfo: UserAvatarInfo,
        val userNames: Map<String, String>,
        val tables: Map<String, String>,
        @JvmField
        val canReply: Boolean,
        @JvmField
        val writeData: ChatAccessState,
    ) : MessageItem {
        override fun isUnread() = false
    }

    data class TimeStampItem(
        val label: String,
    ) : MessageItem {
        override fun isUnread() = false
    }
}
