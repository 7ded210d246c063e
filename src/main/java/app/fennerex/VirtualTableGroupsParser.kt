/*
 * Decodes in two passes: the outer JSON yields a string, which is parsed again as a list of
 * VirtualTableGroup.
 */
package app.fennerex

import app.seating2.VirtualTableGroup
import app.seating2.VirtualTableGroupsEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import java.io.StringReader

class VirtualTableGroupsParser(private val gson: Gson) : SocketEventParser<VirtualTableGroupsEvent?> {
    override fun parse(data: SocketEventData): VirtualTableGroupsEvent? {
        return gson.fromJson(data.contentReader(), VirtualTableGroupsData::class.java).run {
            // A malformed or null inner string becomes an empty list instead of an exception.
            val groups = runCatching {
                gson.fromJson<List<VirtualTableGroup>>(
                    StringReader(virtualTableGroups),
                    NodeListTypeToken().type
                )
            }.getOrNull() ?: emptyList()
            // An empty group list yields null, so no event is emitted.
            VirtualTableGroupsEvent(groups).takeIf { groups.isNotEmpty() }
        }
    }
}
