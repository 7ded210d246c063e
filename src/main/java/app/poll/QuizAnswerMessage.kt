/*
 * Writes a quiz id and the chosen answers, as a JSON array under answer, into a given JSONObject.
 */
package app.poll

import org.json.JSONArray
import org.json.JSONObject

class QuizAnswerMessage(val quizId: String, val answers : List<String>) :
    (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.apply {
            put("quizId", quizId)
            put("answer", JSONArray(answers.toTypedArray()))
        }
    }

}
