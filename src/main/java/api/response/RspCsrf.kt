/*
 * Wraps the CSRF token from a JSON reply; null when absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class RspCsrf(
    @SerializedName("token") val token: String? = null
)
