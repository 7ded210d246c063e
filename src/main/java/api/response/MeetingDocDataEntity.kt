/*
 * Gson model of a meeting document's two links.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class MeetingDocDataEntity(
    @SerializedName("link")
    val link: String?,
    @SerializedName("embedLink")
    val embedLink: String?
) {
    /**
     * Returns embedLink unless it is null, then link; null only when both are null.
     */
    val preferredLink
        get() = embedLink ?: link
}
