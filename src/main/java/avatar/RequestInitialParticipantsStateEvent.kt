package avatar

import app.socket2.SocketEvent

/**
 * Asks the server for the participants' state snapshot; answered by InitialParticipantsState.
 */
object RequestInitialParticipantsStateEvent : SocketEvent("RequestInitialParticipantsState")
