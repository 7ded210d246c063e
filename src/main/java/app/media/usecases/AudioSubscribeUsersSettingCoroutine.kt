/*
 * Pairs a value with whether its participant should be heard, judged from their table info.
 */
package app.media.usecases

import app.seating2.UserAtTableInfo

class AudioSubscribeUsersSettingCoroutine<T>(
    private val input: Pair<T, UserAtTableInfo?>
) {
    fun settings(): Pair<T, Boolean> {
        val atMyTable = input.second?.atMyTable ?: false
        val noMeetingTable = input.second?.meetingTable == null
        val observing = input.second?.observing ?: false
        // Null info counts as no meeting table and not observing, so it yields true.
        return Pair(input.first, (atMyTable || noMeetingTable) && !observing)
    }
}
