/*
 * Links one email and poll id to the list of answers given.
 */
package api.rsp

data class RecordingPollAnswer(
    val email: String,
    val pollId: Int,
    val answers: List<String>,
)
