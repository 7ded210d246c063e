/*
 * Routes an Engagement to the repository call that matches its subtype, and can skip repeat
 * dispatches by key. Keys stay in the inFlight list and are never removed, so the list grows with
 * each new key.
 */
package engagement

import app.engagement.EngagementRepository
import engagement2.Engagement

class EngagementSender(val engagementsRepository: EngagementRepository) {

    val inFlight = mutableListOf<String>()

    suspend fun dispatch(engagement: Engagement) {
        // The when covers Rest, Socket and Action; only Socket is unpacked into separate
        // arguments.
        when (engagement) {
            is Engagement.Rest -> {
                engagementsRepository.trackEngagement(engagement)
            }
            is Engagement.Socket -> {
                engagementsRepository.trackEngagementSocket(
                    type = engagement.type,
                    exclusive = engagement.isExclusive,
                    role = engagement.role,
                    options = engagement.options
                )
            }
            is Engagement.Action -> engagementsRepository.handleAction(engagement)
        }
    }

    // Each key is dispatched at most once for the lifetime of this sender.
    suspend fun dispatchOnce(key: String, engagement: Engagement.Rest) {
        if (!inFlight.contains(key)) {
            inFlight.add(key)
            dispatch(engagement)
        }
    }
}
