/*
 * Copies each metadata entry into the given JSONObject as a top-level key.
 */
package engagement

import org.json.JSONObject

class MetadataJsonBuilder(
    val metadata: Map<String, Any>
): (JSONObject)->Unit {
    override fun invoke(res: JSONObject) {
        for ((key, value) in metadata) {
            res.put(key, value)
        }
    }
}
