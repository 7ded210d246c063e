/*
 * Joins a flow of participant lists with several repository state flows and turns each joined
 * value into a map from user id to UserAtTableInfo. Four table-side flows are first merged by
 * MeetingTableCombiner. That result, the participants, the observing state and the instructor
 * entries are then merged by ParticipantListCombiner. ParticipantAtTableMapper builds the final
 * map.
 */
package app.seating

import app.seating2.UserAtTableInfo
import avatar.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import participant.state.ParticipantStateActive
import participant.state.ParticipantStateError
import tables.repository.KeyValueStore
import tables.repository.SeatingArrangementRepository
import tables.repository.TableCache
import tables.usecases.CurrentUserTableUseCase

class TableSnapshotUseCase(
    private val tablesRepository: TableCache,
    private val tableSource: CurrentUserTableUseCase,
    private val seatingArrangementRepository: SeatingArrangementRepository,
    private val observingTablesRepository: ParticipantStateError,
    private val instructorAtTableRepository: KeyValueStore,
    private val micBlockedRepository: ParticipantStateActive,
) {

    /**
     * combine emits only after every source has emitted at least once, then again whenever any
     * source changes, using the latest values of the others.
     */
    fun listen(
        baseFlow: Flow<List<Participant>>
    ): Flow<Map<String, UserAtTableInfo>> = combine(
        baseFlow,
        combine(
            tablesRepository.eventsView,
            seatingArrangementRepository.tablesStateView,
            tableSource.listen(),
            micBlockedRepository.stateFlow,
            MeetingTableCombiner
        ),
        observingTablesRepository.stateFlow,
        instructorAtTableRepository.entriesState,
        ParticipantListCombiner,
    ).mapLatest { data ->
        // Each participant's user id mapped to their table, observing state and whether it is mine
        ParticipantAtTableMapper(data).mapParticipants()
    }

}
