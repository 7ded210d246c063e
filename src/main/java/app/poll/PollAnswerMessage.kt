/*
 * Fills a given JSONObject with the fields of a poll answer notification; invoking the instance
 * writes them, replacing any keys already present.
 */
package app.poll

import app.poll2.PollType
import org.json.JSONArray
import org.json.JSONObject

class PollAnswerMessage(val answers: List<Any>, val isPlayback: Boolean, val pollOperation: PollType, val pollUid: String, val pollId: Int, val senderUserName: String) :
    (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.apply {
            // Each answer becomes one element of the JSON array.
            put("answers", JSONArray(answers.toTypedArray()))
            put("isPlayback", isPlayback)
            put("notificationType", AnswerPollEvent.ANSWER_POLL.a)
            put("pollOperation", pollOperation.a)
            put("pollUid", pollUid)
            put("pollId", pollId)
            // Written as false for every answer.
            put("isSelfPaced", false)
            put("senderUserName", senderUserName)
        }
    }

}
