package avatar

import app.socket2.SocketEvent

/**
 * The server's update of some participants' state.
 */
object ParticipantsStateUpdateFromServerEvent : SocketEvent("ParticipantsStateUpdateFromServer")
