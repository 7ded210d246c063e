/*
 * Joins a class over sockets and returns its combined session configuration. load announces the
 * join on the class socket. Unless the room name asks for an empty configuration, it then runs the
 * room-info loader, requests the initial participant state, suspends in awaitSessionData for the
 * configuration and sends an initial message to the class channel. The returned data comes only
 * from connectionRepository, since the socket calls are plain sends.
 */
package conference.usecases

import api.rsp.ConnectListener
import avatar.RequestInitialParticipantsStateEvent
import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.MeetingParams
import app.participants2.RoomUserJson
import app.participants2.SocketConnectorHolder
import app.room.StudentJoinedRoomEventType
import app.room.load.JoinRequestJsonBuilder
import app.room.load.LoadRoomInfoUseCase
import app.room.load.SocketPair
import json.JsonUtils
import platform.PlatformInfo
import session.connect.ConnectionRepository

class ClassConnectionRequest(
    private val sessionApi : SocketConnectorHolder,
    private val classRepository : SocketMessageSender,
    private val requestApi : SocketPair,
    private val userSession : PlatformInfo,
    private val connectionRepository : ConnectionRepository,
    private val validator: LoadRoomInfoUseCase) {


     suspend fun load(request : MeetingParams,
                      listener : ConnectListener?): CombinedSessionConfigData {


        val className = request.className
        val userId = userSession.id()
        // With no listener, both counters go out as 0 in the join request.
        val total = listener?.total ?: 0
        val tries = listener?.tries ?: 0



        val emitJson = JsonUtils.toJsonObject(JoinRequestJsonBuilder(className, total, tries, userId))
         requestApi.classSocket.send(StudentJoinedRoomEventType.eventName, emitJson)



        // Rooms marked "-u-" get an empty configuration
        if (request.roomName.contains("-u-", true)) {
            // The check is on roomName and ignores case, so "Lab-U-2" matches too. The join
            // request above has already gone out, but no later call is made.
            return CombinedSessionConfigData(
                null, null, null, null,
                null, null, null, null,
                null
            )
        }

        validator.load()

        val participantsStateJson = JsonUtils.toJsonObject(RoomUserJson(request.className, userSession.id()))
        sessionApi.socketConnector.send(RequestInitialParticipantsStateEvent.value, participantsStateJson)

        val deferred = connectionRepository.awaitSessionData(request, userSession.id())

        // This goes out only after awaitSessionData has returned, so it never comes before the
        // configuration is received.
        classRepository.baseSocketConnector.send(
            request.className,
            JsonUtils.toJsonObject(
                InitialMessageBuilder(userSession.id(), classRepository)
            ),
            true,
            "self"
        )

        return deferred
    }

    /** [load] under the name the class connection repository calls. */
    suspend fun loadConnection(request: MeetingParams, listener: ConnectListener?): CombinedSessionConfigData =
        load(request, listener)
}
