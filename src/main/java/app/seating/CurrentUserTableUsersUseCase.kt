/*
 * Emits the user ids of students who are seated at the table selected as the current user's table.
 * It combines three inputs: the student participants, the seating arrangement and the selected
 * table. Each time any of them changes, it filters the students again and emits only when the
 * resulting id list differs from the previous one.
 */
package app.seating

import app.participants2.ParticipantRepositoryHolder
import app.participants2.StudentParticipantsFlow
import app.seating2.CurrentTable
import app.seating2.TableUser
import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import tables.repository.SeatingArrangementRepository
import tables.repository.SelectedTableRepository

class CurrentUserTableUsersUseCase(
    private val selectedTableRepository: SelectedTableRepository,
    private val tableUserSource: ParticipantRepositoryHolder,
    private val seatingArrangementRepository: SeatingArrangementRepository,
) {
    /**
     * Holds one combined snapshot. Its constructor is passed to combine as the transform, so its
     * field order must match the order of the combine sources.
     */
    data class Data(
        val students: List<Participant>,
        val seating: List<TableUser>,
        val myTable: CurrentTable,
    )

    /**
     * combine emits nothing until each of the three sources has emitted at least once.
     */
    fun list(): Flow<List<String>> {
        return combine(
            StudentParticipantsFlow(tableUserSource.repository.stateFlow(), tableUserSource),
            seatingArrangementRepository.tablesStateView,
            selectedTableRepository.selectedTableView,
            ::Data,
        ).map { data ->
                data.students.filter {
                    // A student is kept only if a seat matches both their user id and the selected
                    // table id. For example, with myTable.id 3, a seat with vtgId 3 keeps the
                    // student, and a seat with vtgId 4 or no seat at all drops them.
                    data.seating.any { seat ->
                        seat.userId == it.userId && seat.vtgId == data.myTable.id
                    }
                }.map { it.userId }
            }.distinctUntilChanged()
    }

}
