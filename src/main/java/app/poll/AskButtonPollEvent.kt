/*
 * Declares a socket event whose private constructor allows only the ASK_BUTTON_POLL instance.
 */
package app.poll

import app.socket2.SocketEvent

class AskButtonPollEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val ASK_BUTTON_POLL = AskButtonPollEvent("ASK_BUTTON_POLL")
    }
}
