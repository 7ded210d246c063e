/*
 * Carries the directClassToScreen string from a JSON reply, null if missing.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class RspDirectClassToScreenDetails(
    @SerializedName("directClassToScreen") val directClassToScreen: String? = null
)
