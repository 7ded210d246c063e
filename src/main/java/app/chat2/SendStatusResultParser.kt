/*
 * Maps a send acknowledgement payload to a SendResult, falling back to Failure whenever parsing
 * throws.
 */
package app.chat2

import app.chat.SendResult
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson

class SendStatusResultParser(private val gson: Gson) :
    SocketEventParser<SendResult> {
    override fun parse(data: SocketEventData): SendResult {
        return runCatching {
            val response = gson.fromJson(data.contentReader(), SendStatusReponse::class.java)

            // Status 200 gives Success whatever data holds. Otherwise only isToxic == true gives
            // Toxic, so status 500 with data missing or isToxic false gives Failure.
            when {
                response.status == 200 -> SendResult.Success
                else -> when (response.data?.isToxic) {
                    true -> SendResult.Toxic
                    else -> SendResult.Failure
                }
            }
        }.getOrDefault(SendResult.Failure)
    }
}
