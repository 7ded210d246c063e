/*
 * Holds the document-state JSON fields that DocumentResponseConverter maps into an ObmeRioEvent,
 * each bound to its same-named key.
 */
package app.document

import com.google.gson.annotations.SerializedName

internal data class ObmeRioData(
    @SerializedName("fileLocation")
    val fileLocation: String?,

    @SerializedName("page")
    val page: Int?,

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("fileMName")
    val fileMName: String?,

    @SerializedName("fileName")
    val fileName: String?,

    @SerializedName("folFileId")
    val folFileId: Int?,

    @SerializedName("isMedia")
    val isMedia: Boolean?,

    @SerializedName("selfPaced")
    val selfPaced: Boolean,
)
