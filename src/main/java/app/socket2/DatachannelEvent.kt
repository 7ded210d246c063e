/*
 * Defines the shared event constant for the "datachannel" socket event name.
 */
package app.socket2

class DatachannelEvent(value: String) : SocketEvent(value) {
    companion object {
        val DATACHANNEL = DatachannelEvent("datachannel")
    }
}
