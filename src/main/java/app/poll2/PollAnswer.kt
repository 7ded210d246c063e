/*
 * One submitted answer for a poll, keyed by both uid and numeric id.
 */
package app.poll2

data class PollAnswer(
    val pollUid: String,
    val pollId: Int,
    val answers: List<Any>,
    val answerValues: List<Any>,
    val type: PollType,
)
