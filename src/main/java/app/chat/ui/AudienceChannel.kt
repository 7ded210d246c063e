package app.chat.ui

import app.chat.ChatChannelData

/** Channel item in audience list */
data class AudienceChannel(
    val data: ChatChannelData,
    val selected: Boolean,
)
