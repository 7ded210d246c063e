/*
 * Socket event type whose shared constant carries the VIRTUAL_TABLE_GROUPS_LIST value.
 */
package app.seating2

import app.socket2.SocketEvent

class VirtualTableGroupsListType(value: String) : SocketEvent(value) {
    companion object {
        val VIRTUAL_TABLE_GROUPS_LIST = VirtualTableGroupsListType("VIRTUAL_TABLE_GROUPS_LIST")
    }
}
