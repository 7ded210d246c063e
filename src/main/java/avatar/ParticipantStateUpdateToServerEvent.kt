package avatar

import app.socket2.SocketEvent

/**
 * Sends the current user's mic, camera and discussion state to the server.
 */
object ParticipantStateUpdateToServerEvent : SocketEvent("ParticipantStateUpdateToServer")
