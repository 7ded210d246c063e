package exit.review

import app.members.participants.ParticipantStateUseCase
import auth.UserDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import session.connect.CurrentMeetingRepository

/**
 * Holds the shared dependencies; the review collectors read repositories from it directly.
 */
class MeetingReviewUseCase(
	val reviewRequestRepository: ReviewRequestRepository,
	val classRepository: ParticipantStateUseCase,
	val dispatcher: CoroutineDispatcher,
	val userDataRepository: UserDataRepository,
	val currentMeetingRepository: CurrentMeetingRepository
)
