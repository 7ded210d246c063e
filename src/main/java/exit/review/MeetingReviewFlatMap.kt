package exit.review

import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the review request flow and emits a [ReviewRequest] carrying the given comment
 * each time it emits.
 */
internal suspend fun FlowCollector<ReviewRequest>.flatMapInstructorName(
    useCase: MeetingReviewUseCase,
    comment: String?
) {
    // Each emission of the shared flow yields one request; collection never ends on its own, so
    // this suspends until cancelled.
    useCase.reviewRequestRepository.sharedFlow.collect(ReviewRequestCollector(this, useCase, comment))
}
