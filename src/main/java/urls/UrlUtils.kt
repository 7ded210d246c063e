/*
 * Brackets around the result let JSONArray parse any bare JSON value: a quoted string comes back
 * unescaped, while null or malformed input returns null.
 */
package urls

import app.youtube.extractVideoId
import org.json.JSONArray

/**
 * The YouTube video id in a WebView's evaluateJavascript result (a JSON value: the player's
 * videoUrl as a quoted string, or null); null when the result holds no video.
 */
fun parseJsResult(result: String): String? {
    val value = runCatching { JSONArray("[$result]").opt(0) }.getOrNull() as? String ?: return null
    return value.extractVideoId()
}
