/*
 * Gson-mapped video and audio flags, read from keys V and A.
 */
package app.network.parsing

import com.google.gson.annotations.SerializedName
data class StreamInfoData(
    @SerializedName("V")
    val video: Boolean,
    @SerializedName("A")
    val audio: Boolean
)
