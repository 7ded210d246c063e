package app.classroom

import app.poll2.PollAnswer
import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that sends an answer to a poll
 *
 * @param pollAnswer - answer to the poll
 */
class AnswerPollJob(val model: ClassRoomViewModel, val pollAnswer: PollAnswer) {
    /**
     * Sends the whole pollAnswer object unchanged to the session state repository.
     */
    public suspend fun run() {
        model.sessionStateRepository.answerPoll(pollAnswer)
    }
}
