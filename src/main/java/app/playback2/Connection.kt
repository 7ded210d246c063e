/*
 * Tracks the meeting connection as one of three states; only Connected counts as connected or
 * active.
 */
package app.playback2

/**
 * Whether the app is connected to the current meeting; the session starts Disconnected.
 */
enum class Connection {
    Disconnected,
    Connecting,
    Connected;

    fun isConnected() = this == Connected

    /** The meeting is joined (its connection states are worth following). */
    fun isActive() = isConnected()
}
