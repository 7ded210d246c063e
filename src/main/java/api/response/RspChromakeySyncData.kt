/*
 * Gson envelope that maps the JSON key data to files, a nullable list of chromakey file entries.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspChromakeySyncData(
    @SerializedName("data") val files: List<RspChromakeyFile>?
)
