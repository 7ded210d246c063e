/*
 * Names the socket event SendReaction as a single internal object.
 */
package reaction

import app.socket2.SocketEvent

internal object SendReaction : SocketEvent("SendReaction")
