package app.socket2

import java.io.StringReader

/**
 * One received event as its name plus its raw string payload.
 */
data class SocketEventData (
    val eventName: String,
    val eventContent: String
) {

    /**
     * Returns a new reader over the payload on each call, so every parser starts reading at the
     * beginning.
     */
    fun contentReader() = StringReader(eventContent)

    /** [contentReader] as the property some parsers read. */
    val contentReader: StringReader get() = StringReader(eventContent)
}
