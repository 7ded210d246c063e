/*
 * Moves the current user to another table and waits until the move is confirmed. It reads the
 * user's present seat and table through the repositories exposed by CurrentUserTableUseCase and
 * sends a leave engagement for that table. It then asks SelectedTableRepository to select the
 * target and suspends on CurrentUserTableUseCase.listen until the user's table has the target
 * vtgId. Only after that is the join engagement dispatched.
 */
package tables.usecases

import app.log.Logger2
import app.seating2.MeetingTable
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.flow.first
import tables.repository.SelectedTableRepository

class ChangeTableUseCase(
    private val selectedTableRepository: SelectedTableRepository,
    private val currentUserTableUseCase: CurrentUserTableUseCase,
    private val eventTracker: EngagementSender
) {

    /** TablesViewModel.selectTable's name for switch. */
    suspend fun switchTable(meetingTable: MeetingTable) = switch(meetingTable)

    suspend fun switch(meetingTable: MeetingTable) {
        val userId = currentUserTableUseCase.userDataRepository.email.get()
        val tableUser = currentUserTableUseCase.seatingArrangementRepository.findByUserId(userId)
        // Null when the user has no seating entry or the table is not cached, and then no leave
        // event is sent.
        val currentTable = tableUser?.let { currentUserTableUseCase.tablesRepository.getTable(it.vtgId) }
        currentTable?.let {
            eventTracker.dispatch(
                Engagement.Rest.OptionsRest(
                    type = "tableChange",
                    subType = "leave",
                    options = mapOf("vtgId" to it.vtgId)
                )
            )
        }
        selectedTableRepository.selectTableForSwitch(meetingTable)
        // Suspends until the current user's table is the requested one
        val updatedTable = currentUserTableUseCase.listen()
            .first { meetingTable.vtgId == it?.vtgId }
        // Reached only after the match above; if the flow completes without one, first throws
        // NoSuchElementException and no join event is sent.
        eventTracker.dispatch(Engagement.Rest.JoinTableRest(meetingTable.vtgId))
        Logger2.d { "Got updated $updatedTable" }
    }

}
