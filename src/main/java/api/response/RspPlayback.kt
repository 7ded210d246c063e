/*
 * Gson model of a playback response, with sources, metadata, subtitles and a privacy flag.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspPlayback(
    @SerializedName("ok")
    val ok: Boolean? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("src")
    val src: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("hls")
    val hls: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("isPrivate")
    val isPrivate: Boolean? = null
)
