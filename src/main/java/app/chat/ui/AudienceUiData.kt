package app.chat.ui

import app.chat.ChatAudience
import com.brilaro.student.screens.chat.ChatSidebarState

/** Audience list items together with the current audience */
data class AudienceUiData(
    val list: List<ChatSidebarState>,
    val current: ChatAudience,
)
