package com.brilaro.student.screens.chat

import app.chat.ChatAudience
import app.chat.ChatChannelData
import app.chat.ChatParticipantsData

sealed interface ChatSidebarState {

    data class Channels(
        val items: List<ChatChannelData>,
        val current: ChatAudience,
        val canWrite: Boolean,
    ) : ChatSidebarState

    data class Participants(
        val items: ChatParticipantsData,
        val current: ChatAudience,
        val canWrite: Boolean,
    ) : ChatSidebarState
}
