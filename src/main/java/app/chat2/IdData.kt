/*
 * Body holding only an id, which IdDataResultParser wraps in DeleteMessageEvent.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class IdData(
    @SerializedName("id") val id: String
)
