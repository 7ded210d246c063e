/*
 * Singleton SocketEvent instance constructed with the event string "FileReceived".
 */
package app.chat

import app.socket2.SocketEvent

object FileReceived: SocketEvent("FileReceived")
