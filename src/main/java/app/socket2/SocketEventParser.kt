/*
 * Turns raw socket event data into a typed value for listeners.
 */
package app.socket2

interface SocketEventParser<out T> {
    fun parse(data: SocketEventData): T
}
