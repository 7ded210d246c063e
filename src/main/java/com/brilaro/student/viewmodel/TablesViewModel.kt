/*
 * Builds the table-selection pane state for a class session by combining table, seating, room,
 * instructor and waiting-room flows into one TablesUi stream. On creation the view model sends an
 * engagement event and forwards repository errors to errorEvents. It also emits selectionEvents
 * when seating becomes locked while the current user sits at a known table. selectTable marks a
 * table as pending, asks the change-table use case to switch, then clears the mark, so the pane
 * highlights the requested table while the switch runs. Each combined snapshot is turned into
 * per-table rows by buildTablesUi, and mapLatest drops stale builds.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.ExtrasLiveData
import app.classroom.MainThreadLiveData
import app.classroom.TablesUi
import app.meeting.event.WaitingRoomState
import app.participants.CoInstructorsFlowProvider
import app.participants.SuperTaFlowProvider
import app.participants2.UserAvatarUseCase
import app.predicates.UsersInRoomRepository
import app.room.UserInRoom
import app.seating.SeatingTablesRepos
import app.seating.TableSnapshotUseCase
import app.seating.UsersOnTablesMapper
import app.seating2.MeetingTable
import app.seating2.TableUser
import app.seating2.isObserving
import app.seating2.UserAtTableInfo
import avatar.MeetingParticipantRole
import avatar.Participant
import conference.usecases.LeaveClassUseCase
import engagement.EngagementSender
import engagement2.Engagement
import errors.ErrorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.log.Logger2
import participant.state.ParticipantDataRepository
import session.repositories.SessionDataRepository
import session.repositories.WaitingRoomRepository
import tables.repository.FlagHolder
import tables.repository.TableCache
import tables.usecases.ChangeTableUseCase
import tables.usecases.CurrentUserTableUseCase
import tables.TableUi
import tables.TableUiUser

/**
 * Holds no table list of its own; the UI state is rebuilt from the upstream flows each time any of
 * them emits.
 */
class TablesViewModel(
    private val sessionDataRepository: SessionDataRepository,
    private val tablesRepository: TableCache,
    private val seatingState: SeatingTablesRepos,
    private val tableUsers: CurrentUserTableUseCase,
    private val usersInRoomRepository: UsersInRoomRepository,
    private val changeTableUseCase: ChangeTableUseCase,
    private val participantNames: UserAvatarUseCase,
    private val tableLocks: SuperTaFlowProvider,
    private val seatingLockRepository: FlagHolder,
    private val tableInfo: TableSnapshotUseCase,
    private val requestSender: EngagementSender,
    private val participantStates: CoInstructorsFlowProvider,
    private val errorRepository: ErrorRepository,
    val leaveClassUseCase: LeaveClassUseCase,
    private val participantDataRepository: ParticipantDataRepository,
    private val waitingRoomRepository: WaitingRoomRepository
) : ViewModel() {

    /**
     * The table the user asked to move to. It is non-null only while selectTable is suspended in
     * switchTable, and while set it overrides the user's own table as the highlighted row.
     */
    private val selectedTable = MutableStateFlow<MeetingTable?>(null)

    /**
     * The private source and the public name refer to the same instance, so values set here reach
     * observers of errorEvents.
     */
    private val errorSource = MainThreadLiveData<Throwable>()
    val errorEvents: MainThreadLiveData<Throwable> = errorSource

    private val tablesSource = ExtrasLiveData<TablesUi>()
    val tablesEvents: ExtrasLiveData<TablesUi> = tablesSource

    /**
     * Carries only Unit, so observers react to the event itself rather than to a value.
     */
    val selectionEvents = MainThreadLiveData<Unit>()

    init {
        viewModelScope.launch {
            // Runs once per view model instance, because init runs once, so one engagement is
            // reported each time the pane's view model is created.
            requestSender.dispatch(
                Engagement.Rest.ValueRest(
                    "select",
                    "table",
                    mapOf("ui" to "right-pane")
                )
            )
        }
        viewModelScope.launch {
            // When seating gets locked while the user sits at a known table, signal a selection event
            seatingLockRepository.flagView.collect { isLock ->
                if (isLock) {
                    // Looks up the current user's seating record; a user without one yields null,
                    // and no event is posted.
                    val self = tableUsers.userDataRepository.currentUserId.get()
                        .let { tableUsers.seatingArrangementRepository.find(it) }
                    self?.vtgId?.let {
                        // The event is posted only if the seating record's table id still resolves
                        // to a table in the repository.
                        if (tableUsers.tablesRepository.getTable(it) != null) {
                            selectionEvents.postValue(Unit)
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            errorRepository.errorFlow.collect {
                // Each error from the repository flow is forwarded in the order it arrives.
                errorSource.setValue(it)
            }
        }

        viewModelScope.launch {
            val flow1 = tablesRepository.eventsView
            // Recomputed whenever either the seating or the table list changes, mapping each table
            // to the users seated at it.
            val usersOnTables = combine(
                seatingState.seatingRepository.flow,
                seatingState.tablesRepository.flow
            ) { seating, table ->
                UsersOnTablesMapper(seating, table).map()
            }

            // Merges the optional super TA and the co-instructors into one list with the super TA
            // first; a null super TA is simply left out. This list feeds tableInfo.listen.
            val instructors = combine(
                tableLocks.createSuperTaFlow(),
                participantStates.createCoInstructorsFlow()
            ) { sutaOrNull, coList -> mutableListOf<Participant>().apply { sutaOrNull?.let { add(it) }; addAll(coList) } }

            // Nothing is emitted until all five sources have produced at least one value, because
            // combine waits for each of them.
            val usersInMeeting =
                combine(
                    usersOnTables,
                    usersInRoomRepository.usersFlow,
                    tableUsers.listen(),
                    tableInfo.listen(instructors),
                    waitingRoomRepository.stateView
                ) { U, I, M, S, W -> Users(U, I, M, S, W) }

            // The super TA flow is created a second time here; its value is used only to flag that
            // user in each row.
            val tables = combine(
                flow1,
                sessionDataRepository.maxStudentsPerTable,
                usersInMeeting,
                selectedTable,
                tableLocks.createSuperTaFlow()
            ) { tables: List<MeetingTable>, maxUsers: Int, users: Users, tableToSelect: MeetingTable?, superTA: Participant? ->
                Data(tables, maxUsers, users, tableToSelect, superTA)
            }
            // mapLatest cancels a build that is still running when a newer snapshot arrives, so
            // slow name or avatar lookups never publish outdated rows.
            tables
                .mapLatest { buildTablesUi(it) }
                .collect { tablesSource.setValue(it) }
        }
    }

    suspend fun selectTable(report: MeetingTable) {
        // Setting the value first makes the pane highlight the requested table while the switch is
        // in progress.
        selectedTable.value = report
        changeTableUseCase.switchTable(report)
        // Clearing it lets the highlight fall back to the user's own table from the user snapshot.
        selectedTable.value = null
    }

    /**
     * One snapshot of who sits where: per-table users, room presence, the user's own table,
     * per-user table info and waiting-room state.
     */
    private data class Users(
        val onTable: Map<MeetingTable, List<TableUser>>,
        val inRoom: List<UserInRoom>,
        val my: MeetingTable?,
        val atTable: Map<String, UserAtTableInfo>,
        val waitingRoomState: WaitingRoomState
    )
    /**
     * Everything one rebuild of the pane needs; the first three fields are destructured in
     * buildTablesUi.
     */
    private data class Data(
        val tables: List<MeetingTable>,
        val maxUsers: Int,
        val users: Users,
        val tableToSelect: MeetingTable?,
        val superTA: Participant?
    )

    private suspend fun buildTablesUi(tablesSnapshot: Data): TablesUi {
        val (tables, maxUsers, usersSnapshot) = tablesSnapshot
        val TT = usersSnapshot.onTable
        val S  = usersSnapshot.atTable
        var toSelect = tablesSnapshot.tableToSelect
        Logger2.d { "toSelect $toSelect ${tables.joinToString()} ${usersSnapshot.my}" }
        /**
         * A pending selection that matches the user's current table is dropped. For example, a
         * request for vtgDBId 7 while the user is already at 7 falls back to the normal own-table
         * highlight.
         */
        if (toSelect != null && usersSnapshot.my != null && toSelect?.vtgDBId == usersSnapshot.my?.vtgDBId) {
            toSelect = null
        }
        /**
         * Users whose at-table info marks them as observing are hidden; users with no info entry
         * stay visible.
         */
        val list = tables.map { table ->
            val users =  TT[table].orEmpty().filter { S[it.userId]?.isObserving != true }
            // Shown users: students and teaching assistants, plus the two other seated roles; recorders are left out
            val profs = users.filter { (it.role == MeetingParticipantRole.StudentRole.STUDENT && !it.userId.contains("brilaro-recorder"))
                    || it.isTeachingAssistant
                    || ((it.role == MeetingParticipantRole.TaRole.TA || it.role == MeetingParticipantRole.GuestRole.GUEST)
                    && !it.userId.contains("brilaro-recorder")) }
            // A narrower list than profs, because TA and guest roles are left out. A TA at a table
            // therefore appears in users but not in students, unless the TA is flagged as a
            // teaching assistant.
            val students = users.filter { (it.role == MeetingParticipantRole.StudentRole.STUDENT && !it.userId.contains("brilaro-recorder"))
                    || it.isTeachingAssistant }
            // A pending selection takes priority. For example, with toSelect id 3 and own table id
            // 5, only table 3 is current. With no pending selection and no own table, no row is
            // current.
            val isSelected = if (toSelect != null) table.vtgDBId == toSelect.vtgDBId
            else (usersSnapshot.my != null && (table.vtgDBId == usersSnapshot.my.vtgDBId))

            TableUi(
                current = isSelected,
                usersPerTable =  maxUsers,
                table = table,
                users = profs.map { it.toTableUser(tablesSnapshot) },
                students = students.map { it.toTableUser(tablesSnapshot) }

            )
        }
        return TablesUi(list)
    }

    private suspend fun TableUser.toTableUser(tablesSnapshot: Data): TableUiUser {
        // True when the user appears in the room list.
        val persisted = tablesSnapshot.users.inRoom.any { it.userId == this.userId }
        // With the waiting room enabled, a user counts as in the room only if also listed in
        // allowedSkip; a user who is present but not allowed gives false.
        val isInRoom = tablesSnapshot.users.waitingRoomState.let { wr ->
            if (wr.enabled) {
                persisted && wr.allowedSkip.contains(this.userId)
            } else {
                persisted
            }
        }

        // The name and avatar are fetched per user on every rebuild, passing null as the second
        // argument; the last flag marks the super TA.
        return TableUiUser(
            this,
            participantDataRepository.getDisplayName(this.userId, null),
            isInRoom,
            participantNames.getAvatar(this.userId, null),
            tablesSnapshot.superTA?.userId == this.userId
        )
    }

}
