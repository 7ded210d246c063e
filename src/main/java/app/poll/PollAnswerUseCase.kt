/*
 * Records a poll answer in the repository, then reports it twice through the engagement sender:
 * once as a socket poll event and once as a REST poll event.
 */
package app.poll

import app.poll2.PollAnswer
import app.polls.PollsRepository
import engagement.EngagementSender
import engagement2.Engagement

class PollAnswerUseCase(
    private val pollsRepository: PollsRepository,
    private val eventTracker : EngagementSender
) {

    suspend fun answerPoll(answer: PollAnswer){
        // Storing comes first; if it throws, neither engagement is dispatched.
        pollsRepository.answer(answer)
        val pollId = answer.pollUid
        val pollType = answer.type.value
        // Turned into arrays for the options maps; the socket event carries answerValues while the
        // REST event carries answers.
        val answerValue = answer.answerValues.toTypedArray()
        eventTracker.dispatch(Engagement.Socket.PollSocket(
            type = "ANSWER_POLL",
            options = mapOf(
                "pollId" to pollId,
                "pollType" to pollType,
                "answerValue" to answerValue
            ),
            isExclusive = true,
            role = "room"
        ))
        eventTracker.dispatch(Engagement.Rest.PollRest(
            type = "poll",
            subType = "answer",
            options = mapOf(
                "pollId" to pollId,
                "pollType" to pollType,
                "answer" to answer.answers.toTypedArray()
            )
        ))
    }

}
