/*
 * Derives the current user's table as a flow that re-emits whenever either the seating arrangement
 * or the table cache emits. Each time, it finds the user's seating entry by comparing userId with
 * the stored email, then looks up the cached table with the same vtgId.
 */
package tables.usecases

import app.seating2.MeetingTable
import auth.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import tables.repository.SeatingArrangementRepository
import tables.repository.TableCache

class CurrentUserTableUseCase(
    val tablesRepository: TableCache,
    val userDataRepository: UserDataRepository,
    val seatingArrangementRepository: SeatingArrangementRepository,
) {

    fun listen(): Flow<MeetingTable?> {
        return combine(
            seatingArrangementRepository.tablesStateView, tablesRepository.eventsView,
        ) { seatingArrangement, tables: List<MeetingTable> ->
            val tableUser = seatingArrangement.firstOrNull { tableUser ->
                tableUser.userId == userDataRepository.email.get()
            }
            // Emits null when no cached table carries the user's vtgId, for example when the user
            // has no seat.
            tables.firstOrNull { it.vtgId == tableUser?.vtgId }
        }
    }
}
