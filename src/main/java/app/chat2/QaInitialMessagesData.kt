package app.chat2

import app.json.JsonFieldName

/**
 * List of messages nested under the response's "data" object, read by the initial-messages parser.
 */
data class QaInitialMessagesData (
    @JsonFieldName("messages") val messages: List<QaMessageData>
)
