/*
 * Gson model of one chromakey file entry, with its name and a Long time.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspChromakeyFile(
    @SerializedName("name") val name: String,
    @SerializedName("time") val time: Long
)
