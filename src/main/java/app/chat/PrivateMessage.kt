/*
 * Singleton SocketEvent instance constructed with the event string "PrivateMessage".
 */
package app.chat

import app.socket2.SocketEvent

object PrivateMessage: SocketEvent("PrivateMessage")
