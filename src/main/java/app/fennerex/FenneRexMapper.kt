/*
 * Reads the socket JSON as FenneRexData and yields a FenneRexEvent only when the named student is
 * the session user and movingToVtg resolves to a table.
 */
package app.fennerex

import app.seating2.FenneRexEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import tables.repository.TablesRepository
import platform.PlatformInfo

class FenneRexMapper(
    private val userSession: PlatformInfo,
    private val tablesRepository: TablesRepository,
    private val gson: Gson,
): SocketEventParser<FenneRexEvent?> {
    override fun parse(data: SocketEventData): FenneRexEvent? {
        val parsed = gson.fromJson(data.contentReader(), FenneRexData::class.java)
        val shouldDeliver = parsed.studentUserName == userSession.getUserName()
        return if (shouldDeliver) {
            // An unknown table id also gives null, dropping the event.
            tablesRepository.getTable(parsed.movingToVtg)?.let { FenneRexEvent(it) }
        } else null
    }
}
