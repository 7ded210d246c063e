/*
 * Fills a JSON payload in place as the initial-data request, adding the participant name, the send
 * time in epoch milliseconds and an initial-message flag.
 */
package conference.usecases

import org.json.JSONObject
import usecase.ClassEventsUseCase.RequestInitialDataEvent

class InitialMessageBuilder(
    private val participantUserName: String,
    private val socketSender: SocketMessageSender,
) : (JSONObject) -> Unit {

    override fun invoke(payload: JSONObject) {
        payload.put("notificationType", RequestInitialDataEvent.notificationType)
        payload.put("participantUserName", participantUserName)
        // The time is read on each invocation, so every payload gets its own timestamp.
        payload.put("sentAt", System.currentTimeMillis())
        payload.put("isInitialMessage", true)
    }
}

/** The event's name as the notificationType of the datachannel message. */
private val RequestInitialDataEvent.notificationType: String get() = value
