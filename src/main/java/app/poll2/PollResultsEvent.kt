/*
 * Results notification for a poll uid, with a mutable entry list and a visibility flag.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
data class PollResultsEvent(
    @SerializedName("notificationType")
    var notificationType: String,

    @SerializedName("pollUid")
    var pollUid: String,


    @SerializedName("pollResults")
    var pollResults: MutableList<PollResultEntry>,

    @SerializedName("visible")
    var visible: Boolean = false,

    ) {

    /**
     * Each property has a default, so Kotlin also generates a no-argument constructor, and a
     * missing text, value or selected key keeps null, 0 or false.
     */
    data class PollResultEntry(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("value")
        val value: Int = 0,
        @SerializedName("selected")
        val selected: Boolean = false
    )

}
