// Stand-in for the school's server (not the real product): the class socket (/api/<env>/socket-chat?currentUserRole=
// &roomId=). It keeps each room's participants, tables, chat, Q&A, reactions, raised hands, polls, quizzes and
// room-state notifications, and sends what one client emits on to the others as the app's listeners expect:
// a `datachannel` {broadcast, notification, roomId, toUserName} goes out as the event named by
// notification.notificationType.
package stubs.server

import com.corundumstudio.socketio.SocketIOClient
import java.util.concurrent.CopyOnWriteArrayList

class ClassSocket(private val server: SchoolServer) {
    companion object {
        // Names the app emits (jobs.md (c)); the ones whose constant is missing from the app are named here,
        // and the app's missing classes should use the same: RequestInitialParticipantsState,
        // ParticipantStateUpdateToServer, PrivateMessage, ForumAddNewTopic, ForumAddNewAnswer.
        val EVENTS = listOf(
            "StudentJoinedRoom", "RequestInitialParticipantsState", "ParticipantStateUpdateToServer", "datachannel",
            "ReqInitialClassSessionData", "JoinChat", "ForumGetInitialMessages", "ChatMessage", "PrivateMessage", "FileReceived",
            "RequestEditMessage", "RequestDeleteMessage", "ApplyMessageReactionRequest", "ForumAddNewTopic", "ForumAddNewAnswer",
            "StudentSwitchVtg", "SendReaction", "QuizAnswer", "QuizGetHistory", "SEND_ENGAGEMENT_ACTION", "KickFromClass",
            "StudentChangePlaybackHostInfo", "PlaybackVisibilityUpdate", "ChangeClassState", "UpdateDirectClassToScreen",
            "VideoClipProgress", "TOGGLE_ASSIGNMENT", "GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS",
        )
        // Names the stand-in sends for those whose constants are missing from the app.
        const val INITIAL_PARTICIPANTS_STATE = "InitialParticipantsState"
        const val PARTICIPANTS_STATE_UPDATE = "ParticipantsStateUpdateFromServer"
        const val FORCE_EXIT = "ForceExit"
        const val REVIEW_ON_EXIT = "ReviewOnExit"
        const val PLAYBACK_INITIAL_DATA = "PLAYBACK_INITIAL_DATA"
        /** Notification types that describe the room's current state, replayed to late joiners. */
        val STATEFUL = setOf(
            "LIVE_FILE_SHARE_MODE", "PLAY_VIDEO", "PLAY_RECORDING", "COLLABORATIVE_WHITEBOARD_ON", "COLLABORATIVE_WHITEBOARD_OFF",
            "SWITCH_SELECTED_SCREEN", "TIMER", "RECORDER_STATUS", "ASK_BUTTON_POLL", "STOP_POLL", "LOCK_POLL", "QUIZZES_MODE_ON",
            "QUIZZES_MODE_OFF", "START_COLLABORATIVE_ANNOTATION", "STOP_COLLABORATIVE_ANNOTATION", "WORK_ON_SHARED_DOC",
            "WORK_ON_SHARED_CLASS_DOC", "WORK_ON_SHARED_TABLE_DOC", "MIRO_BOARD_UPDATE_FROM_SERVER", "RAISED_HANDS_DATA_FROM_SERVER",
        )
    }

    private val sio get() = server.socketServer()
    fun roomKey(roomId: String) = "c:$roomId"
    fun tableKey(roomId: String, t: Table) = "c:$roomId:t:${t.vtgId}"
    fun userKey(roomId: String, email: String) = "c:$roomId:u:$email"
    fun staffKey(roomId: String) = "c:$roomId:staff"

    private fun room(client: SocketIOClient): Pair<School, Room>? = server.roomById(client.get<String>("roomId"))
    private fun me(client: SocketIOClient): String? = client.get("userName")

    // ---------- sending ----------

    fun toRoom(room: Room, event: String, payload: Any?, except: SocketIOClient? = null) =
        if (except == null) sio.getRoomOperations(roomKey(room.roomId)).sendEvent(event, payload)
        else sio.getRoomOperations(roomKey(room.roomId)).sendEvent(event, except, payload)

    fun toUser(room: Room, email: String, event: String, payload: Any?) =
        sio.getRoomOperations(userKey(room.roomId, email)).sendEvent(event, payload)

    fun toTable(room: Room, t: Table, event: String, payload: Any?) = sio.getRoomOperations(tableKey(room.roomId, t)).sendEvent(event, payload)
    fun toStaff(room: Room, event: String, payload: Any?) = sio.getRoomOperations(staffKey(room.roomId)).sendEvent(event, payload)

    /** A room-wide notification: remembered if it is room state, sent as the event named by its type. */
    fun notifyRoom(room: Room, notification: Json, except: SocketIOClient? = null, toUserName: String = "room") {
        val type = notification["notificationType"] as? String ?: return
        notification.putIfAbsent("roomId", room.roomId)
        notification.putIfAbsent("sentAt", System.currentTimeMillis())
        if (type in STATEFUL && toUserName == "room") room.notifications[type] = notification
        when (toUserName) {
            "room" -> toRoom(room, type, notification, except)
            "staff" -> toStaff(room, type, notification)
            else -> toUser(room, toUserName, type, notification)
        }
    }

    fun sessionData(room: Room) = json("roomId" to room.roomId, "sessionData" to room.sessionData)

    fun usersInRoom(room: Room) = json("isPartial" to false, "users" to room.participants.values.filter { it.online }
        .map { json("_userName" to it.user.email, "_isAdded" to true, "name" to it.user.name, "role" to it.user.role) })

    fun seating(room: Room, partial: Boolean = false, only: Participant? = null) = json(
        "roomId" to room.roomId, "isPartial" to partial,
        "currentArrangement" to (only?.let { listOf(it) } ?: room.participants.values.filter { it.online }).map {
            // Instructors sit at no table (table 0: they join one only in a breakout session, Instructor.joinTable).
            val seated = it.user.role != "instructor"
            json("name" to it.user.name, "pictureURL" to it.user.picture, "role" to it.user.role, "userName" to it.user.email,
                "vtgDBId" to if (seated) it.table.dbId else null, "vtgId" to if (seated) it.table.vtgId else 0)
        })

    fun participantsState(room: Room): Json {
        val on = room.participants.values.filter { it.online }
        fun list(key: String) = on.filter { it.state[key] == true }.map { it.user.email }
        return json("roomId" to room.roomId, "unmuted" to on.filter { it.state["isMuted"] == false }.map { it.user.email },
            "videoOff" to list("videoOff"), "micBlocked" to list("micBlocked"), "isSpeakingInDiscussionMode" to list("isSpeakingInDiscussionMode"),
            "optOutGalleries" to list("optOutGalleries"), "isObservingTables" to list("isObservingTables"))
    }

    fun tableGroups(room: Room) = json("roomId" to room.roomId, "virtualTableGroups" to server.rest.gson.toJson(
        room.schoolClass.tables.map { t -> json("vtgId" to t.vtgId, "vtgDBId" to t.dbId, "vtgName" to t.name,
            "participants" to room.participants.values.filter { it.online && it.table == t }.map { it.user.email }) }))

    fun raisedHands(room: Room) = json("notificationType" to "RAISED_HANDS_DATA_FROM_SERVER", "roomId" to room.roomId,
        "podium" to room.raisedHands.toList(), "screenApprovals" to emptyList<String>(),
        "podiumOrder" to room.raisedHands.map { json("email" to it, "order" to (room.raisedAt[it] ?: 0L)) })

    // ---------- connection ----------

    fun connect(client: SocketIOClient) {
        val roomId = client.handshakeData.getSingleUrlParam("roomId") ?: return
        client.set("roomId", roomId)
        client.set("role", client.handshakeData.getSingleUrlParam("currentUserRole") ?: "student")
        server.roomById(roomId)?.let { client.joinRoom(roomKey(roomId)) }
    }

    fun disconnect(client: SocketIOClient) {
        val (_, room) = room(client) ?: return
        val email = me(client) ?: return
        val p = room.participants[email] ?: return
        if (sio.getRoomOperations(userKey(room.roomId, email)).clients.any { it.sessionId != client.sessionId }) return
        p.online = false
        if (room.raisedHands.remove(email)) notifyRoom(room, raisedHands(room))
        toRoom(room, "UsersInRoom", json("isPartial" to true, "users" to listOf(json("_userName" to email, "_isAdded" to false))), client)
    }

    // hand2: the network under a user's class socket drops: its transport closes with no goodbye, and the app's client reconnects by itself.
    fun dropConnection(room: Room, email: String) = sio.getRoomOperations(userKey(room.roomId, email)).clients.forEach { c ->
        @Suppress("UNCHECKED_CAST")
        val channels = com.corundumstudio.socketio.handler.ClientHead::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .get((c as com.corundumstudio.socketio.transport.NamespaceClient).baseClient) as Map<*, com.corundumstudio.socketio.handler.TransportState>
        channels.values.forEach { it.channel?.close() }
    }

    // ---------- events ----------

    /** Handles one event; the value returned is the acknowledgement (when the client asked for one). */
    fun event(client: SocketIOClient, name: String, d: Json): Any? {
        val (school, room) = room(client) ?: return json("ok" to false, "status" to 404, "reason" to "unknown room")
        room.events += name to d
        val email = me(client)
        return when (name) {
            "StudentJoinedRoom" -> joined(client, school, room, d)
            "ReqInitialClassSessionData" -> { client.sendEvent("ReceiveClassSessionData", sessionData(room)); sessionData(room) }
            "RequestInitialParticipantsState" -> participantsState(room).also { client.sendEvent(INITIAL_PARTICIPANTS_STATE, it) }
            "ParticipantStateUpdateToServer" -> {
                val p = room.participants[d["userName"] ?: email] ?: return json("ok" to false)
                p.state = (p.state + d.filterKeys { it != "roomId" }).toMutableMap()
                toRoom(room, PARTICIPANTS_STATE_UPDATE, json(p.user.email to p.state)); json("ok" to true) // by user name, as the app reads updates
            }
            "datachannel" -> datachannel(client, room, d)
            "JoinChat" -> {
                val visible = room.chat.filter { canSee(room, email, it.message) }.map { withReactions(it) }
                if (visible.isNotEmpty()) client.sendEvent("RoomMessage", visible)
                json("ok" to true, "messages" to visible)
            }
            "ChatMessage", "PrivateMessage", "FileReceived" -> chat(client, room, d, name == "FileReceived")
            "RequestEditMessage" -> editChat(room, email, d, delete = false)
            "RequestDeleteMessage" -> editChat(room, email, d, delete = true)
            "ApplyMessageReactionRequest" -> react(room, email, d)
            "ForumGetInitialMessages" -> json("data" to json("messages" to room.forum.toList()))
            "ForumAddNewTopic" -> forumPost(room, email, d, answer = false)
            "ForumAddNewAnswer" -> forumPost(room, email, d, answer = true)
            "StudentSwitchVtg" -> switchTable(room, (d["userName"] as? String) ?: email, (d["movingToVtg"] as? Number)?.toInt(), forced = d["forcedToSwitch"] == true)
            "SendReaction" -> { room.reactions += d; toRoom(room, "SendReaction", d, client); json("ok" to true) }
            "QuizAnswer" -> quizAnswer(room, email, d)
            "QuizGetHistory" -> {
                val quiz = room.quizzes[d["quizId"]?.toString()] ?: return json("quizId" to d["quizId"], "answers" to null, "myAnswers" to null,
                    "states" to json("isLocked" to false, "isSharingResults" to false, "rightAnswers" to null))
                json("quizId" to quiz.id, "answers" to if (quiz.sharing) quiz.summary() else null, "myAnswers" to quiz.answers[email],
                    "states" to json("isLocked" to quiz.locked, "isSharingResults" to quiz.sharing, "rightAnswers" to if (quiz.sharing) quiz.rightAnswers else null))
            }
            "SEND_ENGAGEMENT_ACTION" -> { room.engagementActions += d; json("ok" to true) }
            "KickFromClass" -> kick(room, email, d)
            "StudentChangePlaybackHostInfo" -> hostChange(room, email, d)
            "PlaybackVisibilityUpdate" -> {
                if (!isHost(room, email)) return json("ok" to false)
                room.visibility = d["visibility"] as? String ?: room.visibility
                toRoom(room, "PlaybackVisibilityUpdate", d, client); json("ok" to true)
            }
            "ChangeClassState" -> {
                val data = (d["sessionData"] as? Map<*, *>) ?: d
                data.forEach { (k, v) -> if (k != "roomId" && k != "senderUserName" && k != "applyToThisSessionOnly") room.sessionData[k.toString()] = v }
                toRoom(room, "ReceiveClassSessionData", sessionData(room)); json("ok" to true)
            }
            "UpdateDirectClassToScreen" -> {
                room.directClassToScreen = d["directClassToScreen"]?.toString()
                toRoom(room, "UpdateDirectClassToScreen", d, client); json("ok" to true)
            }
            "VideoClipProgress" -> {
                val id = (d["folFileId"] as? Number)?.toInt()
                if (id != null && email != null) room.schoolClass.progress.computeIfAbsent(id) { java.util.concurrent.ConcurrentHashMap() }[email] =
                    json("completed" to (d["status"] == "completed"), "percentageSeen" to (d["percentageSeen"] ?: 0.0), "totalMinutesForAttendance" to (d["realTime"] ?: 0))
                json("ok" to true)
            }
            "TOGGLE_ASSIGNMENT" -> { notifyRoom(room, (d + ("notificationType" to "TOGGLE_ASSIGNMENT")).toMutableMap(), client); json("ok" to true) }
            "GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS" -> subRooms(school, room).also { client.sendEvent(name, it) }
            else -> null
        }
    }

    private fun joined(client: SocketIOClient, school: School, room: Room, d: Json): Json {
        val email = d["userName"] as? String ?: return json("ok" to false)
        val user = school.users[email] ?: return json("ok" to false, "reason" to "unknown user")
        client.set("userName", email)
        val table = room.participants[email]?.table ?: room.schoolClass.table((d["vtgId"] as? Number)?.toInt() ?: 1)
        val p = room.participants.compute(email) { _, old -> (old ?: Participant(user, table)).also { it.online = true } }!!
        client.joinRoom(roomKey(room.roomId)); client.joinRoom(userKey(room.roomId, email)); client.joinRoom(tableKey(room.roomId, p.table))
        if (user.staff) client.joinRoom(staffKey(room.roomId))
        client.sendEvent("ReceiveClassSessionData", sessionData(room))
        client.sendEvent("UsersInRoom", usersInRoom(room))
        client.sendEvent("VIRTUAL_TABLE_GROUPS_LIST", tableGroups(room))
        client.sendEvent("SeatingArrangement", seating(room))
        client.sendEvent(INITIAL_PARTICIPANTS_STATE, participantsState(room))
        pushSubRooms(school, room)
        toRoom(room, "UsersInRoom", json("isPartial" to true, "users" to listOf(json("_userName" to email, "_isAdded" to true, "name" to user.name, "role" to user.role))), client)
        toRoom(room, "SeatingArrangement", seating(room, partial = true, only = p), client)
        return json("ok" to true, "roomId" to room.roomId, "vtgId" to p.table.vtgId, "vtgDBId" to p.table.dbId)
    }

    private fun datachannel(client: SocketIOClient, room: Room, d: Json): Any? {
        @Suppress("UNCHECKED_CAST")
        val n = (d["notification"] as? Map<String, Any?>)?.toMutableMap() ?: return json("ok" to false)
        val type = n["notificationType"] as? String ?: return json("ok" to false)
        val sender = me(client) ?: n["senderUserName"] as? String ?: n["participantUserName"] as? String
        val to = d["toUserName"] as? String ?: "room"
        when (type) {
            "REQUEST_INITIAL_DATA" -> {
                val replay = json("notifications" to room.notifications.values.toList(), "roomId" to room.roomId)
                client.sendEvent("REQUEST_INITIAL_DATA", replay)
                if (room.playback) client.sendEvent(PLAYBACK_INITIAL_DATA, json("roomId" to room.roomId, "visibility" to room.visibility,
                    "host" to room.host?.let { json("email" to it.email, "name" to it.name) }))
                return replay
            }
            "RAISED_HAND_WS" -> {
                val who = (n["senderUserName"] as? String) ?: sender ?: return null
                if (n["raised"] == true) { if (who !in room.raisedHands) { room.raisedHands += who; room.raisedAt[who] = System.currentTimeMillis() } }
                else room.raisedHands.remove(who)
                notifyRoom(room, raisedHands(room))
                toStaff(room, "RAISED_HAND_WS", n)
            }
            "ANSWER_POLL" -> {
                val id = (n["pollUid"] ?: n["pollId"])?.toString() ?: return null
                val poll = room.polls[id]
                if (poll == null || !poll.open || poll.locked) return json("ok" to false, "reason" to "poll closed")
                poll.answers[sender ?: "?"] = n["answers"]
                room.schoolClass.recordings.lastOrNull()?.let { r ->
                    (n["pollId"] as? Number)?.toInt()?.let { pid -> r.pollAnswers.computeIfAbsent(pid) { java.util.concurrent.ConcurrentHashMap() }[sender ?: "?"] =
                        (n["answers"] as? List<*>)?.map { it.toString() } ?: emptyList() }
                }
                toStaff(room, "ANSWER_POLL", n)
            }
            else -> notifyRoom(room, n, except = if (to == "room") client else null, toUserName = to)
        }
        return json("ok" to true)
    }

    // chat: the app names the audience in targetUser (its id: EVERYONE IN ROOM, STAFF_IN_ROOM, TABLE or a user) and
    // its title in targetName (Room, Staff, a table's or a person's name).
    private fun kind(room: Room, targetUser: Any?, targetName: Any?): String = when (targetUser) {
        "EVERYONE IN ROOM" -> "room"; "STAFF_IN_ROOM" -> "staff"; "TABLE" -> "vtg"
        in room.participants.keys -> "private"
        else -> (targetName as? String ?: "room").lowercase()
    }

    private fun canSee(room: Room, email: String?, m: Json): Boolean {
        val type = kind(room, m["targetUser"], m["targetName"])
        val user = room.participants[email ?: return false]
        return when (type) {
            "private" -> m["userName"] == email || m["targetUser"] == email
            "vtg", "table" -> m["vtgId"]?.toString() == user?.table?.vtgId?.toString() || user?.user?.staff == true
            "staff" -> m["userName"] == email || user?.user?.staff == true
            else -> true
        }
    }

    private fun withReactions(e: ChatEntry) = (e.message + ("reactions" to e.reactions.toList())).toMutableMap()

    /** Chat from the app: {id,when,text,authorDisplayName,authorUserName,vtgId,roomId,targetName,targetUser,threadInfo}. */
    private fun chat(client: SocketIOClient, room: Room, d: Json, file: Boolean): Json {
        val email = me(client) ?: d["authorUserName"] as? String ?: return json("status" to 403)
        val p = room.participants[email]
        val target = kind(room, d["targetUser"], d["targetName"])
        if (room.sessionData["restrictedToStaffOnly"] == true && p?.user?.staff != true && target != "staff")
            return json("status" to 403, "data" to json("isToxic" to false))
        val m = json(
            "id" to (d["id"] ?: token()), "roomId" to room.roomId, "subType" to if (file) "file" else "text",
            "targetName" to (d["targetName"] ?: target), "targetUser" to (d["targetUser"] ?: ""), "threadInfo" to d["threadInfo"],
            "vtgId" to (d["vtgId"] ?: p?.table?.vtgId ?: 0).toString(), "userName" to email, "text" to (d["text"] ?: ""),
            "shouldNotify" to true, "when" to (d["when"] ?: isoDate(System.currentTimeMillis())),
            "authorName" to (d["authorDisplayName"] ?: p?.user?.name ?: email), "reactions" to emptyList<Any>(),
        )
        if (file) listOf("encryptedFileLocation", "fileOriginalName", "fileSize").forEach { k -> m[k] = d[k] }
        room.chat += ChatEntry(m)
        val event = when (target) { "vtg", "table" -> "VTGMessage"; "staff" -> "RoomStaffMessage"; "private" -> "ChatMessage"; else -> "RoomMessage" }
        when (target) {
            "vtg", "table" -> room.participants[email]?.let { toTable(room, it.table, event, listOf(m)) }
            "staff" -> { toStaff(room, event, listOf(m)); if (p?.user?.staff != true) toUser(room, email, event, listOf(m)) }
            "private" -> { toUser(room, m["targetUser"].toString(), event, listOf(m)); toUser(room, email, event, listOf(m)) }
            else -> toRoom(room, event, listOf(m))
        }
        return json("status" to 200, "data" to json("id" to m["id"], "isToxic" to false))
    }

    private fun editChat(room: Room, email: String?, d: Json, delete: Boolean): Json {
        val e = room.chat.firstOrNull { it.id == d["id"]?.toString() } ?: return json("ok" to false)
        if (e.message["userName"] != email && room.participants[email ?: ""]?.user?.staff != true) return json("ok" to false)
        if (delete) { room.chat.remove(e); toRoom(room, "DeleteMessage", json("id" to e.id, "roomId" to room.roomId)) }
        else { e.message["text"] = d["text"]; toRoom(room, "EditMessage", json("id" to e.id, "text" to d["text"], "roomId" to room.roomId)) }
        return json("ok" to true)
    }

    /** {id, reactionId, type}: type "add"/"remove" (anything else toggles). */
    private fun react(room: Room, email: String?, d: Json): Json {
        val e = room.chat.firstOrNull { it.id == d["id"]?.toString() } ?: return json("ok" to false)
        val existing = e.reactions.firstOrNull { it["userName"] == email && it["reactionId"] == d["reactionId"] }
        val remove = d["type"] == "remove" || (d["type"] != "add" && existing != null)
        val r = json("id" to e.id, "messageId" to e.id, "userName" to email, "reactionId" to d["reactionId"], "roomId" to room.roomId)
        if (remove) { e.reactions.remove(existing); toRoom(room, "RemoveMessageReaction", r) }
        else if (existing == null) { e.reactions += json("userName" to email, "reactionId" to d["reactionId"]); toRoom(room, "AddMessageReaction", r) }
        return json("ok" to true)
    }

    /** Q&A: {message{classId,displayName,id,isAnonymous,parentId,pinned,text,userName}}, kept flat as the app reads it (QaMessageData). */
    private fun forumPost(room: Room, email: String?, d: Json, answer: Boolean): Json {
        @Suppress("UNCHECKED_CAST")
        val src = (d["message"] as? Map<String, Any?>) ?: d
        if (room.sessionData["disableQA"] == true) return json("ok" to false)
        if (answer && room.forum.none { it["id"] == src["parentId"] }) return json("ok" to false, "reason" to "no such question")
        // qa: moderation refuses a post with a toxic word as the chat's acknowledgement does
        if (room.toxicWords.any { src["text"].toString().contains(it, ignoreCase = true) }) return json("status" to 403, "data" to json("isToxic" to true))
        val who = room.participants[email ?: ""]?.user
        val m = json("id" to (src["id"] ?: token()), "userName" to (email ?: src["userName"]), "displayName" to (src["displayName"] ?: who?.name),
            "text" to (src["text"] ?: ""), "parentId" to if (answer) src["parentId"] else null, "isAnonymous" to (src["isAnonymous"] == true),
            "isVerified" to false, "pinned" to null, "dateCreated" to appDate(System.currentTimeMillis()),
            "encryptedFileLocation" to src["encryptedFileLocation"], "fileName" to src["fileName"], "roomId" to room.roomId)
        room.forum += m
        val file = m["encryptedFileLocation"] != null
        toRoom(room, when { answer && file -> "ForumAddNewAnswerWithFileFromServer"; answer -> "ForumAddNewAnswerFromServer"
            file -> "ForumAddNewTopicWithFileFromServer"; else -> "ForumAddNewTopicFromServer" }, m)
        return json("ok" to true, "status" to 200, "id" to m["id"])
    }

    fun switchTable(room: Room, email: String?, vtgId: Int?, forced: Boolean): Json {
        val p = room.participants[email ?: return json("ok" to false)] ?: return json("ok" to false)
        val c = room.schoolClass
        val t = c.tables.firstOrNull { it.vtgId == vtgId } ?: return json("ok" to false, "reason" to "no such table")
        if (!forced && (c.locked || c.seatingStrategy == "INSTRUCTOR_CONTROLLED")) return json("ok" to false, "reason" to "tables are locked")
        val max = (room.sessionData["maxStudentsPerTable"] as? Number)?.toInt() ?: Int.MAX_VALUE
        if (!forced && room.participants.values.count { it.online && it.table == t } >= max) return json("ok" to false, "reason" to "table full")
        val old = p.table
        p.table = t
        sio.getRoomOperations(userKey(room.roomId, p.user.email)).clients.forEach { it.leaveRoom(tableKey(room.roomId, old)); it.joinRoom(tableKey(room.roomId, t)) }
        toRoom(room, "SeatingArrangement", seating(room, partial = true, only = p))
        toRoom(room, "VIRTUAL_TABLE_GROUPS_LIST", tableGroups(room))
        return json("ok" to true, "vtgId" to t.vtgId, "vtgDBId" to t.dbId)
    }

    /** {questionId, answers}: the question is the quiz (VeldaTro) with that id. */
    private fun quizAnswer(room: Room, email: String?, d: Json): Json {
        val quiz = room.quizzes[d["questionId"]?.toString()] ?: room.quizzes.values.lastOrNull { it.open } ?: return json("ok" to false, "reason" to "no quiz")
        if (!quiz.open || quiz.locked) return json("ok" to false, "reason" to "quiz closed")
        val a = d["answers"]
        quiz.answers[email ?: "?"] = (a as? List<*>)?.map { it.toString() } ?: listOfNotNull(a?.toString())
        return json("ok" to true)
    }

    private fun isHost(room: Room, email: String?) = room.playback && room.host?.email == email

    private fun kick(room: Room, email: String?, d: Json): Json {
        if (!isHost(room, email)) return json("ok" to false)
        if (d["kickAllForEndingClass"] == true) { room.ended = true; toRoom(room, FORCE_EXIT, json("roomId" to room.roomId, "userName" to "", "endClass" to true)) }
        else (d["userName"] as? String)?.let { toUser(room, it, FORCE_EXIT, json("roomId" to room.roomId, "userName" to it, "endClass" to false)) }
        return json("ok" to true)
    }

    private fun hostChange(room: Room, email: String?, d: Json): Json {
        if (!isHost(room, email)) return json("ok" to false)
        val newHost = (d["host"] as? Map<*, *>)?.get("email") as? String ?: return json("ok" to false)
        room.host = room.participants[newHost]?.user ?: return json("ok" to false)
        toRoom(room, "StudentChangePlaybackHostInfo", json("roomId" to room.roomId, "host" to json("email" to newHost, "name" to room.host?.name)))
        return json("ok" to true)
    }

    /**
     * While the class has sub-rooms, every room of its partition gets the partition again when someone joins one of them
     * (the app only listens for GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS; it never asks for it).
     */
    fun pushSubRooms(school: School, room: Room) {
        val main = school.classes.values.firstOrNull { room.schoolClass in it.subRooms } ?: room.schoolClass
        if (main.subRooms.isEmpty()) return
        (listOf(main) + main.subRooms).mapNotNull { school.rooms[it.roomId] }
            .forEach { r -> toRoom(r, "GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS", subRooms(school, r)) }
    }

    /** Sub-rooms (TordaDor): the class's main room and the rooms of its sub-room classes, with who is in each (by class id). */
    fun subRooms(school: School, room: Room): Json {
        val main = school.classes.values.firstOrNull { room.schoolClass in it.subRooms } ?: room.schoolClass
        fun r(c: SchoolClass) = json("classId" to c.id.toString(), "roomName" to c.roomName, "vtgsNumber" to c.tables.size, "roomId" to c.roomId,
            "isOpen" to !(school.rooms[c.roomId]?.ended ?: false))
        val all = listOf(main) + main.subRooms
        return json("notificationType" to "GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS", "roomId" to room.roomId, "activePartition" to json(
            "partitionName" to main.name, "mainRoom" to r(main), "active" to main.subRooms.isNotEmpty(), "tordaDorModeEnabled" to main.subRooms.isNotEmpty(),
            "subRooms" to main.subRooms.associate { it.roomId to r(it) },
            "participants" to all.associate { c -> c.id.toString() to (school.rooms[c.roomId]?.participants?.values?.filter { it.online } ?: emptyList())
                .associate { it.user.email to json("name" to it.user.name, "role" to it.user.role) } }))
    }
}
