/*
 * Writes only quizId into a given JSONObject, replacing any existing value.
 */
package app.poll

import org.json.JSONObject

class QuizHistoryRequest(val quizId: String) :
    (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.apply {
            put("quizId", quizId)
        }
    }

}
