/*
 * Gson envelope that carries chromakey file content as one String under the key data.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspChromakeyFileContentData(
    @SerializedName("data") val data: String
)
