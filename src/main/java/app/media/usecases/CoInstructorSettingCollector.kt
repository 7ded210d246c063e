/*
 * Computes one boolean setting per key from the whole table-info map each time collect is called.
 */
package app.media.usecases

import app.seating2.UserAtTableInfo

/**
 * co-instructor setting collector
 * */
class CoInstructorSettingCollector<K>(
    private val settingsMap: Map<K, UserAtTableInfo>
) {
    fun collect():Map<K, Boolean> {
        return settingsMap.map { (userId, userTableInfo) ->
            val atMyTable = userTableInfo.atMyTable
            val noMeetingTable = userTableInfo.meetingTable == null
            val observing = userTableInfo.observing
            // True only when not observing and either at my table or no meeting table exists.
            userId to ((atMyTable || noMeetingTable) && !observing)
        }.toMap()
    }
}
