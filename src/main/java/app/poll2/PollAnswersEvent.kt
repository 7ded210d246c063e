/*
 * Answers notification for a poll; JSON "answers" lands in pollResults, and its entries may be
 * null.
 */
package app.poll2

import com.google.gson.annotations.SerializedName
data class PollAnswersEvent(
    @SerializedName("notificationType")
    var notificationType: String,
    @SerializedName("pollUid")
    var pollUid: String,
    @SerializedName("answers")
    var pollResults: List<Int?>
)
