/*
 * Decodes a socket event's content string into a TransportInfoEntity, turning any exception thrown
 * while parsing into a null result instead.
 */
package app.data.playtoken

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import mediasession.TransportInfoEntity

class BasicGsonParser(private val gson: Gson) : SocketEventParser<TransportInfoEntity?> {

    override fun parse(data: SocketEventData): TransportInfoEntity? =
        runCatching { gson.fromJson(data.eventContent, TransportInfoEntity::class.java) }.getOrNull()
}
