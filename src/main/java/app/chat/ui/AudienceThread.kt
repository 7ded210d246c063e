package app.chat.ui

/** Chat thread item in audience list */
data class AudienceThread(
    val data: ChatThreadData,
    val selected: Boolean,
)
