/*
 * Describes one assignment content item as read from JSON, with each key mapped through
 * @SerializedName. The numeric fields default to 0 when the class is built in Kotlin without them.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class AssignmentContentDataEntity (
    @SerializedName("dateCreated") var dateCreated: String,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("fileId") var fileId: Int = 0,
    @SerializedName("fileType") var fileType: String,
    @SerializedName("fileUrl") var fileUrl: String,
    @SerializedName("title") var title: String,
    @SerializedName("folFileId") var folFileId: Int = 0,
)
