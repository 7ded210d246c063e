/*
 * Sets three bitrate keys of the given JSONObject to one shared limit of 500, replacing any
 * existing values.
 */
package app.media.usecases

import org.json.JSONObject

object BitrateJsonBuilder : (JSONObject) -> Unit {
    override fun invoke(p1: JSONObject) {
        with(p1) {
            val limit = 500
            put("videoGoogleStartBitrate", limit)
            put("videoGoogleMaxBitrate", limit)
            put("maxBitrate", limit)
        }
    }
}
