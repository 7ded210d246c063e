package app.network.parsing

import com.google.gson.annotations.SerializedName
/**
 * Payload of a new publisher event; streamInfo gives the flags for which media it carries.
 */
data class NewPublisherData(
    @SerializedName("streamId")
    val streamId: String,
    @SerializedName("streamInfo")
    val streamInfo: StreamInfoData
)
