/*
 * Thread details; ChatFileParser treats an empty parentId like a null one.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class ChatThreadInfo(
    @SerializedName("parentId") val parentId: String?,
    @SerializedName("isAnonymous") val isAnonymous: Boolean,
    @SerializedName("isVerified") val isVerified: Boolean
)
