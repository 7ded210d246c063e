/*
 * Wraps a string as a SocketEvent and predefines one named instance,
 * GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS.
 */
package app.tordador

import app.socket2.SocketEvent

class RequestType (
    value: String
) : SocketEvent(value) {
    companion object {
        val GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS = RequestType("GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS")
    }
}
