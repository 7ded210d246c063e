/*
 * Defines a SocketEvent subtype whose shared instance holds the value WORK_ON_SHARED_CLASS_DOC.
 */
package sharing

import app.socket2.SocketEvent

class WorkOnSharedClassDocAction(value: String) : SocketEvent(value) {

    companion object {
       val instance = WorkOnSharedClassDocAction("WORK_ON_SHARED_CLASS_DOC")
    }
}
