/*
 * Raw quiz payload from the event JSON. The JSON key "pollUid" fills uid, and type stays an
 * unparsed string. answerOptions may be null, while multiple defaults to false.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
data class VeldaTroEventData(
    @SerializedName("answerOptions")
    var answerOptions: List<String>? = null,

    @SerializedName("id")
    var id: String,

    @SerializedName("multiple")
    var multiple: Boolean = false,

    @SerializedName("pictureUrl")
    var pictureUrl: String? = null,

    @SerializedName("pollUid")
    var uid: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("type")
    var type: String,
)
