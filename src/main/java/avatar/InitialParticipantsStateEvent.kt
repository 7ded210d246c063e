package avatar

import app.socket2.SocketEvent

/**
 * The server's snapshot of every participant's state.
 */
object InitialParticipantsStateEvent : SocketEvent("InitialParticipantsState")
