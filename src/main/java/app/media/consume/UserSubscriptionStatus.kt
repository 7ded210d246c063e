/*
 * Pairs a Participant with an active flag as an immutable data class value.
 */
package app.media.consume

import avatar.Participant

data class UserSubscriptionStatus(
        val participant: Participant,
        val active: Boolean
)
