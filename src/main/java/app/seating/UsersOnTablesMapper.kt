/*
 * Groups table users under the MeetingTable whose vtgId matches theirs.
 */
package app.seating

import app.seating2.MeetingTable
import app.seating2.TableUser

class UsersOnTablesMapper(
    private val tables: List<TableUser>,
    private val seatings: List<MeetingTable>,
) {
    /**
     * Users with no matching table are dropped and tables with no users get no key. For example,
     * users at vtgIds 1, 1 and 2 with only table 1 give table 1 two users.
     */
    fun map(): Map<MeetingTable, List<TableUser>> = tables
        .mapNotNull { tu ->
            seatings
                .find { it.vtgId == tu.vtgId }
                ?.let { st -> st to tu }
        }
        .groupBy { it.first }
        .mapValues { it.value.map { it.second } }

}
