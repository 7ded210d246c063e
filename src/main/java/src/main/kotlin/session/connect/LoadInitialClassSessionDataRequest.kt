package session.connect

import app.meeting.event.MeetingParams
import json.JsonUtils
import usecase.InitialClassSessionDataPayload

class LoadInitialClassSessionDataRequest(
    private val owner: LoadInitialClassSessionDataUseCase,
    private val client: MeetingParams,
    private val roomId: String,
) {

    // Asks the server for the initial data of the class session
    suspend fun invoke() {
        val api = owner.api
        // Pairs the client's session id with the room being loaded.
        val payload = JsonUtils.toJsonObject(InitialClassSessionDataPayload(client.sessionId, roomId))
        // Only sends the request; the reply is not awaited here.
        api.socket.sendRequest("ReqInitialClassSessionData", payload)
    }
}
