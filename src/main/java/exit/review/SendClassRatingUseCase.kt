/*
 * Sends a rating event tagged with the current meeting.
 */
package exit.review

import app.network.api.ChromakeyApi
import session.connect.CurrentMeetingRepository

class SendClassRatingUseCase(
	val appRepository: ChromakeyApi,
	val currentMeetingRepository: CurrentMeetingRepository) {
	suspend fun review(rating: Int) {
		// An empty meeting id falls back to the review room id; thrown errors are caught and
		// discarded.
		runCatching { appRepository.sendEvent(rating, currentMeetingRepository.getMeetingId().ifEmpty { currentMeetingRepository.reviews.roomId }) }
	}
}
