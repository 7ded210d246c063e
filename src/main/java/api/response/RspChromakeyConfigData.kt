/*
 * Gson envelope whose nullable data field holds the chromakey config.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspChromakeyConfigData(
    @SerializedName("data")
    val data: RspChromakeyConfig?
)
