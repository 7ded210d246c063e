/*
 * Adds the stream id and a nested streamInfo object to a JSON body, with A and V always set to
 * true.
 */
package app.media3

import org.json.JSONObject
import json.buildJsonObject

class StreamBuilder(
    private val streamId: String,
) : (JSONObject) -> Unit {
    private val audio = true
    private val video = true

    override fun invoke(data: JSONObject) {
        data.put("streamId", streamId)
        data.put("streamInfo", buildJsonObject {
            put("A", audio)
            put("V", video)
        })
    }
}
