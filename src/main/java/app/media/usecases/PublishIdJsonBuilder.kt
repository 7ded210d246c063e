/*
 * Writes the stored publishId into the given JSONObject under the key "publishId".
 */
package app.media.usecases

import org.json.JSONObject

class PublishIdJsonBuilder(val publishId: String) : (JSONObject) -> Unit {
    override fun invoke(p1: JSONObject) {
        p1.put("publishId", publishId)
    }
}
