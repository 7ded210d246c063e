/*
 * Gson target for a reaction socket payload, whose reaction value may be absent or null.
 */
package app.reaction

import com.google.gson.annotations.SerializedName
data class ReactionData(
    @SerializedName("authorUserName")
    val authorUserName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("reaction")
    val reaction: String?,
)
