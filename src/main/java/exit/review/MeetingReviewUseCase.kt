/*
 * Bundles the dependencies the review helpers read: the review request stream, the current user id
 * and the stored token.
 */
package exit.review

import app.members.participants.ParticipantStateUseCase
import app.members.participants.ParticipantTableUseCase
import reviews.ReviewRequestRepository
import auth.UserDataRepository
import session.connect.CurrentMeetingRepository

class MeetingReviewUseCase(
	val reviewRequestRepository: ReviewRequestRepository,
	val classRepository: ParticipantStateUseCase,
	val dispatcher: ParticipantTableUseCase,
	val userDataRepository: UserDataRepository,
	val currentMeetingRepository: CurrentMeetingRepository
)
