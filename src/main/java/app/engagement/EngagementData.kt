package app.engagement

import engagement2.Engagement

/**
 * Holds one room's engagement payload together with the timestamp it was recorded at.
 */
data class EngagementData(val roomId: String, val data: Engagement.Rest, val timestamp: Long) {
    /** The names the sending daemon reads. */
    val room: String get() = roomId
    val rest: Engagement.Rest get() = data
}
