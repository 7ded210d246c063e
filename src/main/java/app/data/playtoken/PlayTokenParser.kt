/*
 * Reads a play-token consume reply as either data or an error. A successful shape yields
 * ConsumeDataEntity; anything else is read again as ConsumeDataError and turned into one of two
 * exceptions.
 */
package app.data.playtoken

import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.brilaro.utils.exceptions.ConsumeErrorException
import com.brilaro.utils.exceptions.ConsumeInvalidPlayTokenException
import com.google.gson.Gson
import mediasession.ConsumeDataEntity
import mediasession.ConsumeDataError

class PlayTokenParser(private val gson: Gson) : SocketEventParser<ConsumeDataEntity> {

    override fun parse(data: SocketEventData): ConsumeDataEntity =
        runCatching {
            gson.fromJson(
                data.contentReader(),
                ConsumeDataEntity::class.java
            ).takeIf { it.kind != null && it.producerId != null }
        }.getOrNull() ?: run {
            val error = gson.fromJson(
                data.contentReader(),
                ConsumeDataError::class.java
            )
            if (error.invalidPlayToken == true) throw ConsumeInvalidPlayTokenException()
            else throw ConsumeErrorException()
        }
}
