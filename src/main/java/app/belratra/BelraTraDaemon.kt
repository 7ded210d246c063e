/*
 * Keeps the repository's primary and secondary shared-document states in step with socket events.
 * execute registers two listeners that parse incoming events with BelraTraParser and push them
 * into one of two shared flows: one for the class document and one for the table document. It also
 * replays initial socket data through the same path. Two coroutines launched in the caller's scope
 * collect those flows, load the document text and write BelraTraData, or null, to the repository.
 */
package app.belratra

import app.daemon.DaemonTask
import app.doc.repository.MeetingMaterialRepository
import app.doc.repository.BelraTraRepository
import app.evrelio.BelraTraParser
import app.socket2.SocketEventData
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sharing.BelraTraData
import sharing.BelraTraEvent
import sharing.WorkOnSharedClassDocAction
import sharing.WorkOnBelraTraAction
import sharing.WorkOnSharedTableDocAction
import tables.usecases.CurrentUserTableUseCase
import usecase.ClassEventsUseCase

@AssistedDaemon(DaemonTask::class)
class BelraTraDaemon(
    private val socketClient: ClassEventsUseCase,
    private val eventSource: BelraTraParser,
    private val belraTraRepository: BelraTraRepository,
    private val docTextFetcher: MeetingMaterialRepository,
    private val flowProvider : CurrentUserTableUseCase
): DaemonTask {
    /**
     * These flows carry events from the socket callbacks to the collectors. With no replay or
     * buffer, emit suspends until every active collector takes the event, and the event is lost
     * when none is collecting.
     */
    private val classDocRequests = MutableSharedFlow<BelraTraEvent>()
    private val tableDocRequests = MutableSharedFlow<BelraTraEvent>()
    private val daemonJobs = mutableListOf<Job>()

    override suspend fun execute(scope: CoroutineScope) {
        // Both listeners parse with the same eventSource, and the cast fails if the parsed event
        // is not a BelraTraEvent.
        val eventListenerClass = eventListener(scope, eventSource) { onRequestSharedClassDoc(it as BelraTraEvent) }
        val eventListenerTable = eventListener(scope, eventSource) { onRequestSharedTableDoc(it as BelraTraEvent) }

        // The general and class-doc actions both feed the class listener, while only the table-doc
        // action feeds the table listener.
        socketClient.publishEvents(
            listOf(
                WorkOnBelraTraAction.instance.toListener(eventListenerClass),
                WorkOnSharedClassDocAction.instance.toListener(eventListenerClass),
                WorkOnSharedTableDocAction.instance.toListener(eventListenerTable)
            ),
            allowDuplicate = false
        )
        socketClient.collectInitialData(scope, ::onEventInitialData)

        daemonJobs += scope.launch {
            // combine waits until both a current table and a table event have arrived, then reruns
            // with the latest pair whenever either changes, so switching tables reloads the
            // document for the last event.
            combine(flowProvider.listen(), tableDocRequests, ::Pair).collect { (currentTable, tableEvent) ->
                if(currentTable == null || tableEvent == null || !tableEvent.active) {
                    belraTraRepository.secondaryDocState.value = null
                } else {
                    val tableDocContent = docTextFetcher.loadTable(currentTable.vtgDBId)
                    // Blank content clears the state instead of publishing an empty link.
                    belraTraRepository.secondaryDocState.value = if (tableDocContent.isBlank()) null else BelraTraData(link = tableDocContent)
                }
            }
        }

        daemonJobs += scope.launch {
            classDocRequests.collect { classEvent ->
                if(classEvent == null || !classEvent.active) {
                    belraTraRepository.docState.value = null
                } else {
                    val classDocContent = docTextFetcher.loadClass()
                    val docData = BelraTraData(link = classDocContent)
                    belraTraRepository.docState.value = if (classDocContent.isBlank()) null else docData
                }
            }
        }

    }

    override fun isEnabled(): Boolean {
        return true
    }

    private suspend fun onRequestSharedClassDoc(event: BelraTraEvent) {
        logcatv { "$event" }
        classDocRequests.emit(event)
    }

    private suspend fun onRequestSharedTableDoc(event: BelraTraEvent) {
        logcatv { "$event" }
        tableDocRequests.emit(event)
    }

    private suspend fun onEventInitialData(eventName: String, data: SocketEventData) {

        // Uses the same name-to-handler mapping as the listeners, and names matching no action are
        // ignored.
        if(eventName==WorkOnBelraTraAction.instance.value || eventName == WorkOnSharedClassDocAction.instance.value) {
            onRequestSharedClassDoc(eventSource.parseDocState(data))
        }

        if(eventName==WorkOnSharedTableDocAction.instance.value) {
            onRequestSharedTableDoc(eventSource.parseDocState(data))
        }

    }
}
