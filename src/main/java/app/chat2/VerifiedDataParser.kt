/*
 * Turns a verification payload into a QaVerifiedEvent by copying the id and isVerified flag. Any
 * parse or mapping exception makes it return null instead of throwing.
 */
package app.chat2

import app.chat.QaVerifiedEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class VerifiedDataParser(private val gson: Gson) :
    SocketEventParser<QaVerifiedEvent?> {
    override fun parse(data: SocketEventData): QaVerifiedEvent? {
        return runCatching {
            val verifiedData = gson.fromJson(data.contentReader(), VerifiedData::class.java)

            QaVerifiedEvent(
                id = verifiedData.id,
                verified = verifiedData.isVerified,
            )
        }.getOrNull()
    }
}
