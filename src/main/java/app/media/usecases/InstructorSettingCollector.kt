/*
 * Computes the setting for a single key paired with table info that may be missing.
 */
package app.media.usecases

import app.seating2.UserAtTableInfo

class InstructorSettingCollector<K> {
    fun collect(it: Pair<K, UserAtTableInfo?>): Pair<K, Boolean> {
        val userTableInfo = it.second
        val atMyTable = userTableInfo != null && userTableInfo.atMyTable
        // Null info counts as no meeting table and not observing, so it yields true.
        val noMeetingTable = userTableInfo?.meetingTable == null
        val observing = userTableInfo != null && userTableInfo.observing
        return it.first to ((atMyTable || noMeetingTable) && !observing)

    }
}
