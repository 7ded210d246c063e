/*
 * Gson model tying a file id to its video progress, which may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class PlaybackModuleProgressEntity(
    @SerializedName("folFileId")
    val folFileId: Int,
    @SerializedName("videoMetadata")
    val videoMetadata: PlaybackModuleProgressVideoMetadataEntity?
)
