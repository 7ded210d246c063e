package session.connect

import app.settings.SettingsLoader
import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.MeetingParams
import app.meeting.event.ReceiveClassSessionData
import app.socket2.eventListener
import app.socket2.toListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import usecase.ClassEventsSocketHolder
import usecase.ClassEventsUseCase

/**
 * Load the data of the class
 * @param api The api interface class
 */
class LoadInitialClassSessionDataUseCase(
    val api: ClassEventsSocketHolder,
    private val repository: SettingsLoader,
    private val scope: CoroutineScope,
    private val client: ClassEventsUseCase,
) {
    /**
     * Waits for the room's session settings: a one-shot listener on ReceiveClassSessionData is
     * registered first, then ReqInitialClassSessionData is sent; the first answer resumes the call.
     */
    suspend fun awaitSessionData(params: MeetingParams, userName: String): CombinedSessionConfigData =
        suspendCancellableCoroutine { continuation ->
            val collector = InitialDataEventCollector(continuation)
            val listener = scope.eventListener(repository) { collector.collect(it) }
            client.publishEvents(listOf(ReceiveClassSessionData.instance.toListener(listener)), true)
            scope.launch { LoadInitialClassSessionDataRequest(this@LoadInitialClassSessionDataUseCase, params, userName).invoke() }
        }
}
