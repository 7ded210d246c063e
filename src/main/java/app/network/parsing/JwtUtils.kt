/*
 * Reads JWTs by Base64url-decoding their segments, without checking signatures: one path tests the
 * exp claim, the other returns readable header and payload text.
 */
package app.network.parsing

import android.util.Base64
import app.log.Logger2
import app.storage.AppPreferences
import org.json.JSONObject

class JwtUtils(private val tokenProvider: AppPreferences) {

    fun isExpired(jwt: String): Boolean {
        return runCatching {
            val parts = jwt.split(".")
            val payload = Base64.decode(parts[1], Base64.URL_SAFE).toString(Charsets.UTF_8)
            // exp is in seconds and is scaled to milliseconds, so exp 1700 becomes 1,700,000
            // before the clock comparison.
            val expiry = JSONObject(payload).getLong("exp") * 1000L
            // Returns from isExpired directly; getOrDefault only applies when a step threw, so any
            // bad token counts as expired.
            return expiry < System.currentTimeMillis()
        }.onFailure { error ->
            Logger2.e(error)
        }.getOrDefault(defaultValue = true)
    }

    /** [Companion.decodePayload], called on the instance the tokens repository holds. */
    fun decodePayload(jwt: String): String = Companion.decodePayload(jwt)

    companion object {

        fun decodePayload(jwt: String): String {
            return runCatching {
                // Only the header and payload segments are decoded; a segment that fails to decode
                // is dropped, and the survivors are joined by newlines.
                jwt.split(".").take(2).mapNotNull {
                    runCatching {
                        Base64.decode(it, Base64.URL_SAFE).toString(Charsets.UTF_8)
                    }.getOrNull()
                }.joinToString("\n")
            }.getOrNull() ?: ""
        }
    }
}
