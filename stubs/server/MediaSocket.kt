// Stand-in for the school's server (not the real product): the media (SFU) socket (/<cluster>/server?roomId=
// &aType=producer, auth {token: msAuthToken}) and the whiteboard socket (/api/whiteboard/<projectId>/websocket).
// Media: it keeps transports and producers per room and answers the app's requests with acknowledgements in the
// shapes the app parses (TransportInfoEntity, ConsumeDataEntity, the producers set); no media flows, the app's
// media stack being a stand-in too. Whiteboard: it keeps every board's objects and sends changes to the others.
package stubs.server

import com.corundumstudio.socketio.SocketIOClient
import java.util.concurrent.ConcurrentHashMap

class MediaSocket(private val server: SchoolServer) {
    companion object {
        val EVENTS = listOf("getRouterRtpCapabilities", "createTransport", "connectTransport", "produce", "consume", "resume",
            "closeTransport", "stopPublish", "stopSubscription", "getInfo")
        val BOARD_EVENTS = listOf("joinTable", "getHistory", "removeObjects", "addShape", "restoredObjects", "addPath", "addFormula",
            "addNote", "addFile", "addImage", "addText", "clearAll", "objectsModified", "changeSettings")
        // Names the stand-in sends for constants missing from the app (NewPublisherKind, CloseConsumerKind).
        const val NEW_PUBLISHER = "newPublisher"
        const val CLOSE_CONSUMER = "closeConsumer"
        val CAPABILITIES = json("codecs" to listOf(
            json("kind" to "audio", "mimeType" to "audio/opus", "clockRate" to 48000, "channels" to 2, "preferredPayloadType" to 100),
            json("kind" to "video", "mimeType" to "video/VP8", "clockRate" to 90000, "preferredPayloadType" to 101)),
            "headerExtensions" to emptyList<Any>())
    }

    private val sio get() = server.socketServer()
    private val consumers = ConcurrentHashMap<String, Pair<String, String>>() // consumer id -> (roomId, producer id)

    private fun mediaKey(roomId: String) = "m:$roomId"

    fun connect(client: SocketIOClient) {
        val roomId = client.handshakeData.getSingleUrlParam("roomId") ?: return
        client.set("roomId", roomId)
        client.joinRoom(mediaKey(roomId))
    }

    /** The user whose msAuthToken came as the connection's auth {token} (sent with socket.io's CONNECT, after the handshake). */
    private fun userOf(client: SocketIOClient, school: School): String? = client.get<String>("userName") ?: run {
        val token = (client.handshakeData.authToken as? Map<*, *>)?.get("token") as? String ?: client.handshakeData.getSingleUrlParam("token")
        school.userByMsToken(token)?.email?.also { client.set("userName", it) }
    }

    fun disconnect(client: SocketIOClient) {
        val (_, room) = server.roomById(client.get("roomId")) ?: return
        val email = client.get<String>("userName") ?: return
        room.producers.values.filter { it.userId == email }.forEach { closeProducer(room, it) }
    }

    private fun closeProducer(room: Room, p: Producer) {
        room.producers.remove(p.id)
        sio.getRoomOperations(mediaKey(room.roomId)).sendEvent(CLOSE_CONSUMER, json("publisherId" to p.streamId, "producerId" to p.id, "userId" to p.userId))
        roomInfo(room)
    }

    /** The tracks being published in the room, "<streamId>-video" / "-audio" (the app's roomInfo / getInfo set; it groups them by stream). */
    private fun producerIds(room: Room) = room.producers.values.map { "${it.streamId}-${it.kind}" }.distinct()

    /** NewPublisherData: {streamId, streamInfo{V, A}}. */
    private fun publisher(room: Room, streamId: String) = json("streamId" to streamId, "streamInfo" to json(
        "V" to room.producers.values.any { it.streamId == streamId && it.kind == "video" }, "A" to room.producers.values.any { it.streamId == streamId && it.kind == "audio" }))

    private fun roomInfo(room: Room) =
        sio.getRoomOperations(mediaKey(room.roomId)).sendEvent("roomInfo", json("roomInfo" to producerIds(room)))

    private fun transport(id: String) = json(
        "id" to id,
        "iceParameters" to json("usernameFragment" to token().take(16), "password" to token(), "iceLite" to true),
        "iceCandidates" to listOf(json("foundation" to "udpcandidate", "priority" to 1076302079, "ip" to "127.0.0.1", "protocol" to "udp", "port" to 40000, "type" to "host")),
        "dtlsParameters" to json("role" to "auto", "fingerprints" to listOf(json("algorithm" to "sha-256", "value" to "00:11:22:33:44:55:66:77:88:99:AA:BB:CC:DD:EE:FF:00:11:22:33:44:55:66:77:88:99:AA:BB:CC:DD:EE:FF"))),
    )

    /** An instructor or classmate publishing camera and microphone, as their app's "produce" calls do: the others are told. */
    fun publish(room: Room, user: User) {
        for (kind in listOf("video", "audio")) {
            val id = "p-" + token().take(12)
            room.producers[id] = Producer(id, user.email, kind, user.streamId, null)
        }
        sio.getRoomOperations(mediaKey(room.roomId)).sendEvent(NEW_PUBLISHER, publisher(room, user.streamId))
        roomInfo(room)
    }

    fun event(client: SocketIOClient, name: String, d: Json): Any? {
        val (school, room) = server.roomById(client.get("roomId")) ?: return json("ok" to false, "error" to "unknown room")
        val email = userOf(client, school) ?: return json("ok" to false, "error" to "unauthorized")
        room.events += name to d
        return when (name) {
            "getRouterRtpCapabilities" -> CAPABILITIES
            "createTransport" -> transport("t-" + token().take(12))
            "connectTransport", "resume", "closeTransport", "stopSubscription" -> {
                if (name == "stopSubscription") consumers.remove(d["subscribeId"]?.toString())
                json("ok" to true)
            }
            "produce" -> {
                @Suppress("UNCHECKED_CAST")
                val appData = d["appData"] as? Map<String, Any?>
                val kind = d["kind"]?.toString() ?: "video"
                val id = (d["appPublishId"] ?: appData?.get("appPublishId") ?: ("p-" + token().take(12))).toString().let { if (it.endsWith("-$kind")) it else "$it-$kind" } // one stream: a producer per kind
                val user = server.schools.firstNotNullOfOrNull { it.users[email] }
                val streamId = (appData?.get("streamId") ?: d["streamId"] ?: user?.streamId ?: id).toString()
                val p = Producer(id, email, kind, streamId, appData)
                room.producers[id] = p
                sio.getRoomOperations(mediaKey(room.roomId)).sendEvent(NEW_PUBLISHER, client, publisher(room, streamId))
                roomInfo(room)
                json("id" to id)
            }
            "consume" -> {
                val sub = d["subscribeId"]?.toString() ?: return json("ok" to false)
                val kind = if (sub.endsWith("-audio")) "audio" else if (sub.endsWith("-video")) "video" else null
                val stream = sub.removeSuffix("-audio").removeSuffix("-video")
                val p = room.producers[sub] ?: room.producers.values.firstOrNull { it.streamId == stream && (kind == null || it.kind == kind) }
                    ?: return json("ok" to false, "error" to "no such producer")
                val id = "c-" + token().take(12)
                consumers[id] = room.roomId to p.id
                json("id" to id, "producerId" to p.id, "kind" to p.kind, "rtpParameters" to json("codecs" to emptyList<Any>(), "encodings" to emptyList<Any>()))
            }
            "stopPublish" -> { val pid = d["publishId"]?.toString()
                room.producers.values.filter { (it.id == pid || it.id.startsWith("$pid-")) && it.userId == email }.forEach { closeProducer(room, it) }; json("ok" to true) }
            "getInfo" -> producerIds(room)
            else -> null
        }
    }

    // ---------- whiteboard ----------

    private fun boardKey(id: String) = "b:$id"

    fun boardConnect(client: SocketIOClient) {
        val path = client.handshakeData.getSingleUrlParam("_path") ?: ""
        client.set("project", path.removePrefix("/api/whiteboard/").substringBefore('/'))
    }

    private fun boardOf(client: SocketIOClient): Board? {
        val id = client.get<String>("boardId") ?: return null
        return server.schools.flatMap { it.rooms.values }.firstOrNull { it.boards.containsKey(id) }?.board(id)
    }

    // files: another member of the board (the instructor's board page) adds [o]: stored, and sent to the board's clients as the app reads it
    fun boardAdd(board: Board, name: String, o: Json) {
        board.put(o)
        sio.getRoomOperations(boardKey(board.id)).sendEvent(name, listOf(json("id" to o["id"], "data" to o))) // misc: data as the object (the app's whiteboard adapters keep its JSON text)
    }

    fun boardEvent(client: SocketIOClient, name: String, d: Json): Any? {
        if (name == "joinTable") {
            val id = d["boardId"]?.toString() ?: return json("ok" to false)
            val room = server.schools.flatMap { it.rooms.values }.firstOrNull { it.whiteboardId == id || it.boards.containsKey(id) }
                ?: server.schools.flatMap { it.rooms.values }.firstOrNull { it.roomId == client.get("project") }
                ?: return json("ok" to false, "error" to "unknown board")
            room.board(id)
            client.set("boardId", id)
            client.joinRoom(boardKey(id))
            val history = json("boardId" to id, "objects" to room.board(id).list(), "objectsList" to room.board(id).history(), "settings" to room.board(id).settings)
            client.sendEvent("getHistory", history)
            return history
        }
        val board = boardOf(client) ?: return json("ok" to false, "error" to "join a board first")
        fun objects(): List<Json> {
            @Suppress("UNCHECKED_CAST")
            val list = (d["objects"] as? List<*>) ?: (d["object"] as? Map<*, *>)?.let { listOf(it) } ?: listOf(d)
            @Suppress("UNCHECKED_CAST")
            return list.mapNotNull { (it as? Map<String, Any?>)?.toMutableMap() }
        }
        when (name) {
            "getHistory" -> return json("boardId" to board.id, "objects" to board.list(), "objectsList" to board.history(), "settings" to board.settings)
            "addShape", "addPath", "addFormula", "addNote", "addFile", "addImage", "addText" -> objects().forEach(board::put)
            "objectsModified" -> objects().forEach { o -> val id = (o["id"] ?: o["objectId"])?.toString(); board.objects[id]?.putAll(o) ?: board.put(o) }
            "removeObjects" -> {
                val ids = (d["ids"] as? List<*>)?.map { it.toString() } ?: objects().mapNotNull { (it["id"] ?: it["objectId"])?.toString() }
                ids.forEach { id -> board.objects.remove(id)?.let { board.removed[id] = it }; board.order.remove(id) }
            }
            "restoredObjects" -> objects().forEach { o -> board.removed.remove(o["id"]?.toString()); board.put(o) }
            "clearAll" -> { board.objects.clear(); board.order.clear() }
            "changeSettings" -> board.settings = (board.settings + d).toMutableMap()
        }
        // the others get added, changed and restored objects as the app reads them: a list of {id, data: the object} (misc)
        val out: Any = when (name) {
            "addShape", "addPath", "addFormula", "addNote", "addFile", "addImage", "addText", "objectsModified", "restoredObjects" ->
                objects().map { o -> val id = (o["id"] ?: o["objectId"])?.toString(); json("id" to id, "data" to (board.objects[id] ?: o)) }
            else -> d
        }
        sio.getRoomOperations(boardKey(board.id)).sendEvent(name, client, out)
        return json("ok" to true)
    }
}
