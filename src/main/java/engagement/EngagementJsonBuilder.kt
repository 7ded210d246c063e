/*
 * Fills a JSONObject with an engagement-action message: the action type, a fixed notification
 * type, the sender name and the send time, plus a nested metadata object built by
 * MetadataJsonBuilder.
 */
package engagement

import json.buildJsonObject
import org.json.JSONObject

class EngagementJsonBuilder(
    val actionType: String,
    val senderUserName: String,
    val connection: EngagementConnection,
    val metadata: Map<String, Any>
): (JSONObject)->Unit {
    override fun invoke(res: JSONObject) {
        res.put("actionType",actionType)
        res.put("notificationType", "SEND_ENGAGEMENT_ACTION")
        res.put("senderUserName", senderUserName)
        // The time is read on each invoke call, so it records when the JSON is built.
        res.put("sentAt", connection.clientConfig.currentTimeMilliseconds)
        // Metadata is only attached when there is something to send
        if (metadata.isNotEmpty()) {
            res.put("metaDataUpdate", buildJsonObject(MetadataJsonBuilder(metadata)))
        }
    }
}
