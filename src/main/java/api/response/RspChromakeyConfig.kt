/*
 * Gson model of chromakey settings: an enabled flag, allow flags for blur, color, upload and
 * builtin sources, and a storageModified number held as a Long.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspChromakeyConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("allowBlur")
    val allowBlur: Boolean,
    @SerializedName("allowColor")
    val allowColor: Boolean,
    @SerializedName("allowUpload")
    val allowUpload: Boolean,
    @SerializedName("allowBuiltin")
    val allowBuiltin: Boolean,
    @SerializedName("storageModified")
    val storageModified: Long
)
