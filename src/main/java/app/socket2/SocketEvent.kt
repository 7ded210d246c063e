package app.socket2

/**
 * Base for named socket events; toString returns the raw name so an event can be used where its
 * string is expected.
 */
open class SocketEvent(val value: String) {
    /** The event's name, as the initial-data handlers match it. */
    val eventName: String get() = value

    override fun toString(): String {
        return value
    }
}
