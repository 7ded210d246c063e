package app.engagement.daemon

import app.engagement.EngagementData as QueuedEngagement
import app.network.api.ChromakeyApi
import kotlinx.coroutines.flow.FlowCollector

class EngagementCollector(private val daemon: SendEngagementDaemon) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Only entries strictly older than the age limit qualify.
        val cutoff = System.currentTimeMillis() - SendEngagementDaemon.STALE_AFTER_MILLIS

        // Take stale engagements out of the repository
        val stale: List<QueuedEngagement>
        // Removal happens under the lock and before any network call, so a concurrent tick cannot
        // pick the same entries.
        synchronized(daemon.engagementRepository) {
            stale = daemon.engagementRepository.pending.filter { it.timestamp < cutoff }

            // Remove them from the pending list right away
            daemon.engagementRepository.pending.removeAll(stale)
        }

        if (stale.isEmpty()) return

        try {
            // Group by room and send each group
            stale.groupBy { it.room }.forEach { (room, items) ->
                val answers = items.mapNotNull {
                    val rest = it.rest
                    // Entries without type or subType are dropped and are not requeued.
                    if (rest.type == null || rest.subType == null) return@mapNotNull null
                    buildMap<String, Any> {
                        put("timestamp", it.timestamp)
                        // Non-null entries from rest overwrite the "timestamp" key if rest also
                        // has one.
                        rest.toMap().forEach { (k, v) -> if (v != null) put(k, v) }
                    }
                }
                daemon.remoteData.submitAnswers(room, answers, System.currentTimeMillis())
            }

        } catch (t: Throwable) {
            // Re-add all items if sending failed at any point
            synchronized(daemon.engagementRepository) {
                // Failed entries go back at the front, ahead of newer ones, including rooms whose
                // submission already succeeded.
                daemon.engagementRepository.pending.addAll(0, stale)
            }
        }

    }
}

/** Posts one room's batch; the REST call takes the entries as an ArrayList. */
private suspend fun ChromakeyApi.submitAnswers(room: String, answers: List<Map<String, Any>>, sentAt: Long) =
    submitAnswers(room, ArrayList<Any>(answers), sentAt)
