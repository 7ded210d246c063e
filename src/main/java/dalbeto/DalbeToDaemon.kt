/*
 * Bridges server DalbeTo events into local podium state. On execute it registers a socket listener
 * and an initial-data handler, and both feed onEventDalbeTo. It then resets the podium and
 * screen-approval repositories to empty lists and starts watching table selection. onEventDalbeTo
 * copies the podium list, order and approvals into the repositories, and sets the hand to Raised
 * only when the session email is in the podium.
 */
package dalbeto

import app.daemon.DaemonTask
import app.podium.dalbeto.DalbeToEvent
import app.dalbeto.HandState
import app.dalbeto.DalbeToDataMessage
import app.evrelio.BelraTraParser
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import platform.PlatformInfo
import podium.repository.WelviMexRepository
import podium.repository.ScreenApprovesRepository
import tablecontext.TableContext
import tables.repository.SelectedTableRepository
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class DalbeToDaemon(
    private val view: ClassEventsUseCase,
    private val welviMexRepository: WelviMexRepository,
    private val screenApprovesRepositoryImpl: ScreenApprovesRepository,
    private val userSession: PlatformInfo,
    private val socketEventParser: BelraTraParser,
    private val selectedTableRepository: SelectedTableRepository,
    private val tableContext: TableContext,
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        view.publishEvents(
            listOf(
                eventListener(
                    scope,
                    socketEventParser,
                ) {
                    // The nullable cast passes a null parse result on to the early return in
                    // onEventDalbeTo.
                    onEventDalbeTo(it as DalbeToEvent?)
                }.toListener(DalbeToDataMessage.instance),
            ),
            false,
        )
        // Initial data with any other event name is ignored; matching data is decoded with the
        // parser's Gson and handled like a live event.
        view.collectInitialData(scope) { name, data ->
            if (name != DalbeToDataMessage.instance.eventName) return@collectInitialData
            val event = data.decode<DalbeToEvent>(socketEventParser.gson)
            onEventDalbeTo(event)
        }
        welviMexRepository.updateRaisedTimes(emptyList(), emptyList())
        screenApprovesRepositoryImpl.init(emptyList())

        // Lower a raised hand when a different table is selected
        scope.launch {
            // Only the first component of each selection is compared, so re-emissions for the same
            // table are dropped; collectLatest cancels handling still running when a newer
            // selection arrives.
            selectedTableRepository.selectedTableView.distinctUntilChanged { (id), (id2) ->
                id == id2
            }.collectLatest { current ->
                if (current.changed) {
                    // A missing state counts as Down, so only an explicit Raised leads to lowering
                    // the hand.
                    val handState = tableContext.welviMexRepository.getCurrentState() ?: HandState.Down
                    if (handState == HandState.Raised) {
                        welviMexRepository.raiseHand(false)
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    private suspend fun onEventDalbeTo(dalbeToEvent: DalbeToEvent?) {
        if (dalbeToEvent == null) return
        val welviMexUsersIdsInOrder = dalbeToEvent.podium
        // A missing order becomes an empty list, while a missing podium is passed on as null.
        val welviMexUserIdsOrderedMap = dalbeToEvent.podiumOrder ?: emptyList()
        welviMexRepository.updateRaisedTimes(
            dalbeTo = welviMexUsersIdsInOrder,
            welviMexOrder = welviMexUserIdsOrderedMap,
        )
        screenApprovesRepositoryImpl.update(dalbeToEvent.screenApprovals ?: emptyList())
        // The == true check maps a null podium to false; e.g. podium [a@x] with session email a@x
        // gives Raised, while a null podium gives Down.
        val userWelviMex = dalbeToEvent.podium?.any { it == userSession.email } == true
        val newHandState = if (userWelviMex) HandState.Raised else HandState.Down
        welviMexRepository.updateState(newHandState)
    }
}
