package session.connect

import app.meeting.event.MeetingParams
import json.JsonUtils
import usecase.InitialClassSessionDataPayload
import app.download.ServerConnectionRepository

class LoadInitialClassSessionDataRequest(
    private val owner: LoadInitialClassSessionDataUseCase,
    private val client: MeetingParams,
    private val roomId: String,
) {

    // Asks the server for the initial data of the class session
    suspend fun invoke() {
        val api = owner.api
        // Pairs the client's session id with the room being loaded.
        val payload = JsonUtils.toJsonObject(InitialClassSessionDataPayload(client.roomId, roomId))
        // Only sends the request; the reply is not awaited here.
        api.socket.sendRequest("ReqInitialClassSessionData", payload)
    }
}

/** Sends without awaiting the acknowledgement; the answer comes as ReceiveClassSessionData. */
private suspend fun ServerConnectionRepository.sendRequest(event: String, json: org.json.JSONObject) = push(event, json)
