package exit.review

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [ReviewRequest] for each upstream value, ignoring the value itself
 */
internal class ReviewRequestCollector<T>(val downstream: FlowCollector<ReviewRequest>, val useCase: MeetingReviewUseCase, val comment: String?) : FlowCollector<T> {
	/**
	 * The value is ignored; user id and token are read fresh at each emission.
	 */
	override suspend fun emit(value: T) = value.run {
		downstream.emit(
			ReviewRequest(
				usersId = useCase.currentMeetingRepository.currentUserId(),
				comment = comment ?: "",
				googleToken = useCase.userDataRepository.googleToken.get()
			)
		)
	}
}
