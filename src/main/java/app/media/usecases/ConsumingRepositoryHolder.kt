/*
 * Wraps ConsumingRepository so that callers pass the conference's subscriptions through one
 * suspending call.
 */
package app.media.usecases

import app.media.consume.ConsumingRepository
import app.media.events.UserSubscription

/** Hands the conference's users to consume on to the consuming repository. */
class ConsumingRepositoryHolder(private val consumingRepository: ConsumingRepository) {
    /**
     * Suspends until updateConsume finishes and returns its result; the list goes on unchanged.
     */
    suspend fun updateConferenceParticipants(participants: List<UserSubscription>) =
        consumingRepository.updateConsume(participants)
}
