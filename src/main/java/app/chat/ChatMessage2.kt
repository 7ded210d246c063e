/*
 * Singleton SocketEvent instance constructed with the event string "ChatMessage".
 */
package app.chat

import app.socket2.SocketEvent

object ChatMessage2: SocketEvent("ChatMessage")
