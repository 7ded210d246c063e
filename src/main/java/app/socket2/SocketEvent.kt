package app.socket2

/**
 * Base for named socket events; toString returns the raw name so an event can be used where its
 * string is expected.
 */
open class SocketEvent(val value: String) {
    override fun toString(): String {
        return value
    }
}
