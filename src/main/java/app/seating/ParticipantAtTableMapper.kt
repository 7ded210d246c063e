/*
 * Works out, for every participant in a session snapshot, which meeting table they are at and
 * whether it is the current user's table. The table comes from the instructor map first and falls
 * back to the seating arrangement.
 */
package app.seating

import app.seating2.MeetingTable
import app.seating2.UserAtTableInfo

class ParticipantAtTableMapper(private val state: SessionData) {
    val participants = state.participants
    private val options = state.options

    private fun forUser(userId: String): Pair<MeetingTable?, Boolean> {
        // A missing or non-numeric entry becomes 0, which means "use the seating arrangement
        // instead".
        val vtgId = state.instructor[userId]?.toIntOrNull() ?: 0
        val myTableId = if (vtgId == 0) options.seatingArrangement.firstOrNull { it.userId == userId }?.vtgId else vtgId
        val userTable = options.tables.firstOrNull { myTableId != null && it.vtgId == myTableId }
        // A null current table, or one with vtgId 0, counts as no table, so no one is marked as
        // being at my table. For example, an instructor entry of "5" with myTable vtgId 5 gives
        // true.
        val myTable = options.myTable.takeUnless { (it?.vtgId ?: 0) == 0 }
        return userTable to (myTable != null && userTable?.vtgId == myTable.vtgId)
    }

    fun mapParticipants(): Map<String, UserAtTableInfo> {
        val result = mutableMapOf<String, UserAtTableInfo>()
        for(participant in participants) {
            val userId = participant.userId
            val (userTable, atMyTable) = forUser(userId)
            val isObserver = userId in state.observing || userId in options.micBlocked
            // An observer is never reported as at my table, even when their table matches.
            val res = UserAtTableInfo(
                observing = isObserver,
                meetingTable = userTable,
                atMyTable = atMyTable && !isObserver
            )
            // If a user id appears twice in the list, the later entry overwrites the earlier one.
            result[userId] = res

        }
        return result
    }

}
