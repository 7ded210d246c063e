/*
 * Wraps a suspend callback so each invocation first parses the raw event data with the given
 * parser, then passes the result on.
 */
package app.socket2

class EventOnceListenerCoroutine(
    private val parser: SocketEventParser<Any>,
    private val callback: suspend (Any) -> Unit
) {
    suspend operator fun invoke(data: SocketEventData) {
        val parsed = parser.parse(data)
        return callback.invoke(parsed)
    }
}
