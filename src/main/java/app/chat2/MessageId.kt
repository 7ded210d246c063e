/*
 * Body holding only an id; MessageIdParser reads it without catching errors.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class MessageId(
    @SerializedName("id") val id: String
)
