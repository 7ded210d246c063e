/*
 * Pin payload for Gson with an id and a nullable pinned value.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class PinnedData(
    @SerializedName("id") val id: String,
    @SerializedName("pinned") val pinned: Long?
)
