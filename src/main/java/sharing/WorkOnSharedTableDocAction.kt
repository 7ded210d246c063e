/*
 * Defines a SocketEvent subtype whose shared instance holds the value WORK_ON_SHARED_TABLE_DOC.
 */
package sharing

import app.socket2.SocketEvent

class WorkOnSharedTableDocAction(value: String) : SocketEvent(value) {

     companion object {
     val instance = WorkOnSharedTableDocAction("WORK_ON_SHARED_TABLE_DOC")
    }
}
