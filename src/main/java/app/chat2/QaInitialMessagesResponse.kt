package app.chat2

import app.json.JsonFieldName

/**
 * Top-level wrapper; the message list sits two levels deep, at data.messages.
 */
data class QaInitialMessagesResponse(
    @JsonFieldName("data") val data: QaInitialMessagesData
)
