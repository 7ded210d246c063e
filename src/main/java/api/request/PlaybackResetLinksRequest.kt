/*
 * Request body that names a class by numeric id and by name.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class PlaybackResetLinksRequest(
    @field:SerializedName("classId")
    val classId: Int,
    @field:SerializedName("className")
    val className: String
)
