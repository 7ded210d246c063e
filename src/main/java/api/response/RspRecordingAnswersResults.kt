/*
 * Holds poll answers; with no SerializedName, Gson uses the property name answers.
 */
package api.response

data class RspRecordingAnswersResults(
    val answers: List<RspRecordingAnswer>
)
