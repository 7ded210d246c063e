package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that answers a quick poll
 *
 * @param pollId - ID of poll
 * @param optionId - ID of option on poll
 */
class AnswerVeldaTroJob(val model: ClassRoomViewModel, val pollId: String, val optionId: String) {
    /**
     * Delegates to toggleAnswer, so a repeated call with the same option goes through the toggle
     * again.
     */
    public suspend fun run() {
        model.sessionPolicyRepository.toggleAnswer(pollId, optionId)
    }
}
