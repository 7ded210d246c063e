/*
 * Keeps local seating state in step with three socket events: a seating-arrangement update, an
 * order to move tables and a seating-strategy change. execute creates one listener per source in
 * the given scope and registers all three with the dispatcher in a single call. A seating update
 * may route the user to the tables screen or select a table, then refreshes participant display
 * data and the stored table list. A move order goes to the table-change use case, and a strategy
 * change is copied into the session data.
 */
package app.tables

import app.daemon.DaemonTask
import app.network.parsing.VideoParticipantParser
import app.fennerex.FenneRexMapper
import app.fennerex.RoomListParser
import app.seating2.CurrentTable
import app.seating2.SeatingArrangementEvent
import app.seating2.TableUser
import app.seating2.SeatingStrategyEvent
import app.seating2.partial
import app.seating2.pictureUrl
import app.seating2.userName
import app.session.state.SessionState
import avatar.MeetingParticipantRole
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.log.Logger2
import navigation.NavigationRepository
import participant.state.ParticipantDataRepository
import platform.PlatformInfo
import session.repositories.SessionConnectionState
import socket.eventListener
import socket.to
import tables.repository.SeatingArrangementRepository
import tables.repository.SelectedTableRepository
import tables.usecases.ChangeTableUseCase
import tables.usecases.ReceivedFenneRexType
import tables.usecases.SeatingArrangementType
import tables.usecases.VtgStrategyChangeType
import usecase.ClassEventsUseCase

@AssistedDaemon(DaemonTask::class)
class SeatingArrangementDaemon(
  private val dispatcher: ClassEventsUseCase,
  private val currentMeetingRepository: SessionConnectionState,
  private val changeTableUseCase: ChangeTableUseCase,
  private val seatingArrangementRepositoryImpl: SeatingArrangementRepository,
  private val navigationRepository: NavigationRepository,
  private val fenneRexSource: FenneRexMapper,
  private val seatingStrategySource: VideoParticipantParser,
  private val seatingArrangementSource: RoomListParser,
  private val selectedTableRepository: SelectedTableRepository,
  private val participantDataRepository: ParticipantDataRepository,
  private val tableIdProvider: PlatformInfo,
) : DaemonTask {
  override fun isEnabled(): Boolean {
    return true
  }


  /**
   * Any exception is logged and swallowed so the listener keeps receiving events. Routing happens
   * only while the session is connected, but participant data and the table list are updated
   * either way.
   */
  private suspend fun onEventSeatingArrangement(data: SeatingArrangementEvent?) {
    try {
      Logger2.d { "data: $data, myUser table ${data?.myUser}" }
      if (data == null) return
      // Read before the repository update at the end, so this is the table from the previous
      // arrangement.
      val meTable = seatingArrangementRepositoryImpl.findByUserId(tableIdProvider.userId)
      val myUser = data.myUser
      if (currentMeetingRepository.isConnected) {
        // When the own user's vtgId is 0, a Tables state is sent to navigation instead of
        // selecting a table.
        if (myUser != null && myUser.vtgId == 0) {
          navigationRepository.events.emit(SessionState.Tables())
        } else if (myUser != null) {
          // If the stored table already has the same vtgId, selection is left alone. For example,
          // with a stored vtgId of 3 and an event vtgId of 5, table 5 is selected with the flag
          // true.
          if (meTable != null && myUser.vtgId == meTable.vtgId) {
            // nothing to do here
          } else {
            selectedTableRepository.selectedTable.value = CurrentTable(myUser.vtgId, true)
          }
        }
      }
      // Each listed user's name and picture URL are pushed to participant data, keyed by user
      // name, before the table list is rebuilt.
      data.users.forEach {
        participantDataRepository.update(it.userName, it.name, it.pictureUrl)
      }
      val users = data.users.map {
        // A null role stays null. Otherwise the raw value is mapped through
        // MeetingParticipantRole.fromValue.
        val role = it.role?.let { MeetingParticipantRole.fromValue(it) }
        TableUser(
            role, it.userName, it.vtgDBId, it.vtgId
        )
      }
      seatingArrangementRepositoryImpl.update(users, data.partial)
    } catch (e: Throwable) {
      Logger2.e("io/socket") { e.stackTraceToString() }
    }
  }

  override suspend fun execute(scope: CoroutineScope) {
      val seatingArrangementListener = scope.eventListener(seatingArrangementSource) { data ->
        onEventSeatingArrangement(data)
      }
      val fenneRexListener = scope.eventListener(fenneRexSource) { data ->
        data?.let {
          // A null move order is ignored. Otherwise the event's table is passed straight to
          // switchTable.
          changeTableUseCase.switchTable(it.table)
        }
      }
      // The safe cast drops events that are not SeatingStrategyEvent. A null session data value
      // stays null, so the strategy is stored only once session data exists.
      val seatingStrategyChangeListener = scope.eventListener(seatingStrategySource) { data ->
        (data as? SeatingStrategyEvent)?.let { seatingStrategyEvent ->
          currentMeetingRepository.sessionData.update {
            it?.copy(
                seatingStrategy = seatingStrategyEvent.strategy
            )
          }
        }
      }
      dispatcher.publishEvents(
          listOf(
              SeatingArrangementType.SEATING_ARRANGEMENT to seatingArrangementListener,
              ReceivedFenneRexType.RECEIVED_ORDER_TO_MOVE to fenneRexListener,
              VtgStrategyChangeType.VTG_STRATEGY_CHANGE to seatingStrategyChangeListener,
          ),
          false,
          )
  }

}
