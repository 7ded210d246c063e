/*
 * Gson wrapper whose results key holds the poll answers.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspRecordingAnswers(
    @SerializedName("results")
    val results: RspRecordingAnswersResults
)
