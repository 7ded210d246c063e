/*
 * Writes the same four engagement-action fields as EngagementJsonBuilder but never adds a
 * metaDataUpdate object.
 */
package engagement

import org.json.JSONObject

class SimpleEngagementJsonBuilder(
    val actionType: String,
    val senderUserName: String,
    val connection: EngagementConnection
): (JSONObject)->Unit {
    override fun invoke(res: JSONObject) {
        res.put("actionType",actionType)
        res.put("notificationType", "SEND_ENGAGEMENT_ACTION")
        res.put("senderUserName", senderUserName)
        // The time is read on each invoke call.
        res.put("sentAt", connection.clientConfig.currentTimeMilliseconds)
    }
}
