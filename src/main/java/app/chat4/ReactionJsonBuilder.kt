/*
 * Acts as a function that fills a given JSONObject with a message id, a reaction id and a type.
 * MessageSender passes it to buildJsonObject to form a reaction request.
 */
package app.chat4

import org.json.JSONObject

class ReactionJsonBuilder(
    private val messageId: String,
    private val reactionId: String,
    private val type: String
    ) : (JSONObject) -> Unit {
        override fun invoke(jsonObject: JSONObject) {
            jsonObject.put("id", messageId)
            jsonObject.put("reactionId", reactionId)
            jsonObject.put("type", type)
        }
}
