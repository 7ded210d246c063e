/*
 * Forwards only the exit reviews that ask for a review, and remembers the room of the last one.
 */
package reviews

import entities.ExitReview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The reviews a class asks for as it ends (the ReviewOnExit socket event): ExitMeetingDaemon submits
 * them through CurrentMeetingRepository.reviews, and MeetingReviewUseCase turns each one into a
 * review dialog request.
 */
class ReviewRequestRepository {
    /**
     * With one extra buffer slot, emit does not wait for a slow collector. With no collector
     * subscribed, the emission is simply lost.
     */
    private val requests = MutableSharedFlow<ExitReview>(extraBufferCapacity = 1)

    /** One emission per review the class asked for; nothing is replayed to later collectors. */
    val sharedFlow: SharedFlow<ExitReview> = requests.asSharedFlow()

    /** The room of the last review asked for: the rating is sent for it after the class has been left. */
    var roomId = ""

    /** An event saying that no review is wanted asks for nothing. */
    suspend fun submit(review: ExitReview) {
        // roomId is set before the emission, so a collector that reads it sees this review's room.
        if (review.review) requests.emit(review.also { roomId = it.roomId })
    }
}
