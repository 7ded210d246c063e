/*
 * Defines a SocketEvent subtype whose shared instance holds the value WORK_ON_SHARED_DOC.
 */
package sharing

import app.socket2.SocketEvent

class WorkOnBelraTraAction(value: String) : SocketEvent(value) {

     companion object {
     val instance = WorkOnBelraTraAction("WORK_ON_SHARED_DOC")
    }
}
