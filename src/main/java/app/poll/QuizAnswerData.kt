/*
 * Writes a student's quiz answer into a JSON object: questionId, plus the answers as a JSON array
 * in list order.
 */
package app.poll

import org.json.JSONArray
import org.json.JSONObject

/** The QuizAnswer payload: the quiz (question) id and the student's current answers. */
class QuizAnswerData(val questionId: String, val answers: List<String>) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("questionId", questionId)
        obj.put("answers", JSONArray(answers))
    }
}
