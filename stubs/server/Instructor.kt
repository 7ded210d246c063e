// Stand-in for the school's server (not the real product): the instructor's side. Each call does what a real
// instructor's action does on the server — changes the room's state and sends the same class-socket events
// to the students — so tests and the launcher can drive a class. Payload fields follow the app's parsers.
package stubs.server

class Instructor(private val server: SchoolServer) {
    private val sock get() = server.classSocket

    /** The live room of a class (made on first use, as the server does when the class opens). */
    fun openRoom(school: School, c: SchoolClass): Room = school.roomFor(c).also { it.ended = false }

    private fun notify(room: Room, type: String, vararg fields: Pair<String, Any?>) =
        json("notificationType" to type, "roomId" to room.roomId, "sentAt" to System.currentTimeMillis(), *fields)
            .also { sock.notifyRoom(room, it) }

    // ---------- polls and quizzes ----------

    /** A button poll: one control per option (controllerType: its label); pollOperation: its PollType name; surface: the screen it is shown on. */
    fun startPoll(room: Room, options: List<String>, pollOperation: String = "SINGLE", pollId: Int = nextId(), surface: String = "INSTRUCTOR_VIDEO"): Poll {
        val uid = pollId.toString()
        val poll = json("uid" to uid, "pollId" to pollId, "pollOperation" to pollOperation, "screen" to json("width" to 1280, "height" to 720),
            "options" to options.mapIndexed { i, o -> json("controllerType" to o, "rect" to json("x" to 100 + i * 220, "y" to 500, "width" to 200, "height" to 80)) })
        return Poll(uid, poll).also {
            room.polls[uid] = it
            it.surface = surface
            askPoll(room, it)
        }
    }

    // poll: ASK_BUTTON_POLL carries the poll's state (locked, results shared): it is sent again when that state changes.
    private fun askPoll(room: Room, poll: Poll) = notify(room, "ASK_BUTTON_POLL", "buttonPoll" to poll.question, "isPollLocked" to poll.locked,
        "isSharingResultsWithStudents" to poll.sharing, "surface" to poll.surface)

    fun lockPoll(room: Room, poll: Poll) {
        poll.locked = true
        notify(room, "LOCK_POLL", "pollId" to poll.question["pollId"], "pollUid" to poll.id, "locked" to true)
        askPoll(room, poll)
    }

    fun stopPoll(room: Room, poll: Poll) { poll.open = false; room.notifications.remove("ASK_BUTTON_POLL"); notify(room, "STOP_POLL", "pollUid" to poll.id, "pollId" to poll.question["pollId"]) }

    /** Counts the answers (option indexes or labels) and shows the results to the students. */
    fun sharePollResults(room: Room, poll: Poll): Map<String, Int> {
        val counts = poll.answers.values.flatMap { a -> (a as? List<*>)?.map { it.toString() } ?: listOf(a.toString()) }.groupingBy { it }.eachCount()
        val options = (poll.question["options"] as List<*>).mapIndexed { i, o -> i to (o as Map<*, *>)["controllerType"].toString() }
        poll.sharing = true
        askPoll(room, poll)
        notify(room, "POLL_RESULTS_FOR_STUDENTS", "pollUid" to poll.id, "visible" to true, "pollResults" to options.map { (i, label) ->
            json("text" to label, "value" to (counts[i.toString()] ?: 0) + (counts[label] ?: 0), "selected" to false) })
        return counts
    }

    /** Tells each student which of their answers were right (option indexes, per MARK_POLL_ANSWERS). */
    fun markPollAnswers(room: Room, poll: Poll, right: List<Int>) = notify(room, "MARK_POLL_ANSWERS", "pollUid" to poll.id, "answers" to right)

    /** A quiz question (the app's VeldaTro): type "choice" or "word-cloud"; answers arrive as QuizAnswer. */
    fun startQuiz(room: Room, title: String, answerOptions: List<String>, type: String = "choice", multiple: Boolean = false,
                  rightAnswers: List<String> = emptyList(), quizId: String = nextId().toString()): Quiz {
        val q = json("id" to quizId, "pollUid" to quizId, "title" to title, "type" to type, "answerOptions" to answerOptions,
            "multiple" to multiple, "pictureUrl" to null)
        return Quiz(quizId, q).also {
            it.rightAnswers = rightAnswers
            room.quizzes[quizId] = it
            notify(room, "QUIZZES_MODE_ON", "active" to true, "mode" to "quiz", "data" to q, "isInPlaybackMode" to room.playback)
        }
    }

    fun stopQuiz(room: Room, quiz: Quiz) {
        quiz.open = false
        room.notifications.remove("QUIZZES_MODE_ON")
        notify(room, "QUIZZES_MODE_OFF", "active" to false, "mode" to "quiz", "data" to quiz.quiz, "isInPlaybackMode" to room.playback)
    }

    fun lockQuiz(room: Room, quiz: Quiz, locked: Boolean = true) {
        quiz.locked = locked
        sock.toRoom(room, "QuizLockResultsFromServer", json("quizId" to quiz.id, "isLocked" to locked))
    }

    /** Shares the class's answer counts and the right answers. */
    fun shareQuizResults(room: Room, quiz: Quiz, share: Boolean = true) {
        quiz.sharing = share
        if (!share) return sock.toRoom(room, "QuizShareResultsClearFromServer", json("quizId" to quiz.id))
        sock.toRoom(room, "QuizAnswersSummaryFromServer", json("quizId" to quiz.id, "answers" to quiz.summary()))
        sock.toRoom(room, "QuizRightAnswersFromServer", json("quizId" to quiz.id, "rightAnswers" to quiz.rightAnswers))
        sock.toRoom(room, "QuizShareResultsFromServer", json("quizId" to quiz.id, "isSharingResults" to true, "answers" to quiz.summary(), "rightAnswers" to quiz.rightAnswers))
    }

    // ---------- content ----------

    fun shareFile(room: Room, file: StoredFile, school: School, page: Int = 1, active: Boolean = true) = notify(room, "LIVE_FILE_SHARE_MODE",
        "senderUserName" to "instructor", "active" to active, "fileMName" to file.name, "fileName" to file.name, "folFileId" to file.folFileId,
        "fileLocation" to server.fileUrl(school, file), "page" to page, "isInPlaybackMode" to room.playback, "isMedia" to false, "selfPaced" to false)

    fun playClip(room: Room, url: String, youtube: Boolean = url.contains("youtu"), state: String = "PLAY", positionSec: Double = 0.0) =
        notify(room, "PLAY_VIDEO", "errorStop" to false, "isActive" to (state != "STOP"), "isYoutubeLink" to youtube, "ownerUserName" to "instructor",
            "selfPaced" to false, "senderUserName" to "instructor", "videoClip" to json("url" to url, "link" to url),
            "videoState" to json("state" to state, "time" to positionSec, "updatedAt" to System.currentTimeMillis(),
                // files: the state as the app reads it (ClipNotification.VideoState)
                "paused" to (state == "PAUSE"), "stop" to (state == "STOP"), "position" to positionSec, "muted" to false, "volume" to 100,
                "playbackRate" to 1.0, "sentAt" to System.currentTimeMillis()))

    /** mode "class" (one board) or "table" (a board per table). */
    fun whiteboard(room: Room, on: Boolean, mode: String = "class") =
        notify(room, if (on) "COLLABORATIVE_WHITEBOARD_ON" else "COLLABORATIVE_WHITEBOARD_OFF", "active" to on, "mode" to mode,
            "whiteboardId" to room.whiteboardId, "boardId" to room.whiteboardId)

    // files: the instructor draws [o] (an object of the board page's shape: id, type, ...) on the room's class board
    fun draw(room: Room, o: Json, event: String = "addPath") = server.mediaSocket.boardAdd(room.board(room.whiteboardId), event, o)

    /** screen: one of the app's ScreenType names. */
    fun switchScreen(room: Room, screen: String) = notify(room, "SWITCH_SELECTED_SCREEN", "screen" to screen)

    fun shareDocument(room: Room, link: String, type: String = "WORK_ON_SHARED_CLASS_DOC") =
        notify(room, type, "link" to link, "embedLink" to link, "active" to true, "isActive" to true /* files: as the app reads it */).also {
            // files2: a table document is each table's material (by vtgDBId), the others the class's
            if (type == "WORK_ON_SHARED_TABLE_DOC") room.schoolClass.tables.forEach { t -> room.schoolClass.tableMaterials[t.dbId] = json("link" to link, "embedLink" to link) }
            else room.schoolClass.classMaterials = json("link" to link, "embedLink" to link) }

    /** A Miro board shared with the class (an empty link ends the sharing). */
    fun shareMiro(room: Room, boardUrl: String) = notify(room, "MIRO_BOARD_UPDATE_FROM_SERVER", "boardUrl" to boardUrl)

    // ---------- people and tables ----------

    /** [user] (the instructor or a classmate) enters the room at table [vtgId] with camera and microphone on: the events a real join sends the others. */
    fun enterRoom(room: Room, user: User, vtgId: Int = 1): Participant {
        val p = room.participants.compute(user.email) { _, old -> (old ?: Participant(user, room.schoolClass.table(vtgId))).also { it.online = true } }!!
        p.state = (p.state + mapOf("isMuted" to false, "videoOff" to false)).toMutableMap()
        sock.toRoom(room, "UsersInRoom", json("isPartial" to true, "users" to listOf(json("_userName" to user.email, "_isAdded" to true, "name" to user.name, "role" to user.role))))
        sock.toRoom(room, "SeatingArrangement", sock.seating(room, partial = true, only = p))
        sock.toRoom(room, ClassSocket.PARTICIPANTS_STATE_UPDATE, json(user.email to p.state))
        server.mediaSocket.publish(room, user)
        return p
    }

    // media: a participant's camera going off or on, and a participant leaving the room: the events the others get.
    fun setCamera(room: Room, user: User, on: Boolean) {
        val p = room.participants[user.email] ?: return
        p.state = (p.state + ("videoOff" to !on)).toMutableMap()
        sock.toRoom(room, ClassSocket.PARTICIPANTS_STATE_UPDATE, json(user.email to p.state))
    }

    fun leaveRoom(room: Room, user: User) {
        room.participants[user.email]?.online = false
        sock.toRoom(room, "UsersInRoom", json("isPartial" to true, "users" to listOf(json("_userName" to user.email, "_isAdded" to false))))
    }

    /** An order to move (FenneRex): the student's app follows it; the server seats them there. */
    fun moveStudent(room: Room, email: String, vtgId: Int): Json {
        sock.toUser(room, email, "ReceivedFenneRex", json("roomId" to room.roomId, "studentUserName" to email, "movingToVtg" to vtgId))
        return sock.switchTable(room, email, vtgId, forced = true)
    }

    fun setSeating(room: Room, strategy: String? = null, locked: Boolean? = null) {
        val c = room.schoolClass
        strategy?.let { c.seatingStrategy = it; sock.toRoom(room, "VTGStrategyChange", json("roomId" to room.roomId, "vtgStrategy" to it)) }
        locked?.let { c.locked = it; sock.toRoom(room, "VTGLockUnlockChange", json("roomId" to room.roomId, "vtgLocked" to it, "isLocked" to it)) }
    }

    fun askToUnmute(room: Room, email: String, mute: Boolean = false) =
        sock.toUser(room, email, "STUDENT_MUTE_UNMUTE", json("notificationType" to "STUDENT_MUTE_UNMUTE", "mute" to mute, "sentAt" to System.currentTimeMillis()))

    fun askCamera(room: Room, email: String, disable: Boolean = false) =
        sock.toUser(room, email, "STUDENT_ENABLE_DISABLE_CAMERA", json("notificationType" to "STUDENT_ENABLE_DISABLE_CAMERA", "disable" to disable))

    /** e.g. command "REQUEST_TO_RAISE_HAND" (the app reads it as commandType). */
    fun sendCommand(room: Room, email: String, command: String) =
        sock.toUser(room, email, "SEND_COMMAND_TO_STUDENT", json("notificationType" to "SEND_COMMAND_TO_STUDENT", "command" to command, "action" to command,
            "commandType" to command)) // hand: commandType

    // hand: a classmate's reaction (emoji or sound), relayed to the room as the server relays a student's SendReaction.
    fun react(room: Room, from: User, reaction: String, reactionType: String = "EMOJI") = json("authorDisplayName" to from.name,
        "authorUserName" to from.email, "id" to token(), "reaction" to reaction, "reactionType" to reactionType, "roomId" to room.roomId)
        .also { room.reactions += it; sock.toRoom(room, "SendReaction", it) }

    fun lowerAllHands(room: Room) { room.raisedHands.clear(); sock.notifyRoom(room, sock.raisedHands(room)) }

    // tables: the fields the app's InstructorJoinedTableEvent reads (sender, joined flag, the table's vtgId as a string)
    fun joinTable(room: Room, instructor: User, vtgId: Int) = sock.toTable(room, room.schoolClass.table(vtgId), "INSTRUCTOR_JOINED_TABLE_DURING_BREAKOUT_SESSION",
        json("notificationType" to "INSTRUCTOR_JOINED_TABLE_DURING_BREAKOUT_SESSION", "roomId" to room.roomId, "senderUserName" to instructor.email,
            "instructorJoinedTableDuringBreakoutSession" to true, "instructorVtgId" to vtgId.toString(), "sentAt" to System.currentTimeMillis().toString()))

    /** Moves a student to another room (a sub-room) and table. */
    fun switchRoom(room: Room, email: String, target: Room, vtgId: Int = 1) = sock.toUser(room, email, "SWITCH_ROOM_AND_TABLE",
        json("roomId" to room.roomId, "targetRoomId" to target.roomId, "roomName" to target.schoolClass.roomName, "vtgId" to vtgId.toString(), "userName" to email))

    // ---------- class state ----------

    fun setSessionSetting(room: Room, key: String, value: Any?) {
        room.sessionData[key] = value
        sock.toRoom(room, "ReceiveClassSessionData", sock.sessionData(room))
    }

    fun setTimer(room: Room, durationMs: Int, running: Boolean = true) = notify(room, "TIMER", "timeRemaining" to json(
        "isTimerStart" to running, "startedAt" to System.currentTimeMillis(), "durationMS" to durationMs, "timeLeft" to durationMs,
        "percent" to 100, "isTimeTextShowing" to true))

    /** status 1 = recording, 0 = stopped. */
    fun setRecording(room: Room, status: Int, hibernation: Boolean = false) = notify(room, "RECORDER_STATUS", "status" to status, "hibernation" to hibernation)

    /** Live captions on or off for the class; [caption] sends a line of [room] (the app keeps its current room's line while captions are on). */
    fun captions(room: Room, on: Boolean) = notify(room, "CAPTION_BROADCASTING", "enabled" to on)
    fun caption(room: Room, text: String) = notify(room, "ROOM_CAPTION", "text" to text)

    fun chat(room: Room, from: User, text: String, target: String = "room", replyTo: String? = null): Json {
        val m = json("id" to token(), "roomId" to room.roomId, "subType" to "text", "targetName" to target,
            // chat: the audience as the app's clients name it (ChatAudience ids); a reply names its message in threadInfo
            "targetUser" to if (target == "staff") "STAFF_IN_ROOM" else "EVERYONE IN ROOM", "threadInfo" to replyTo?.let { json("parentId" to it, "isAnonymous" to false) },
            "vtgId" to "0", "userName" to from.email, "text" to text, "shouldNotify" to true, "when" to isoDate(System.currentTimeMillis()),
            "authorName" to from.name, "reactions" to emptyList<Any>())
        room.chat += ChatEntry(m)
        sock.toRoom(room, if (target == "staff") "RoomStaffMessage" else "RoomMessage", listOf(m))
        return m
    }

    // chat: a file sent to the room's chat (FileReceived, one message); the app fetches it through upload-chat/download.
    fun chatFile(room: Room, from: User, file: StoredFile): Json {
        val m = json("id" to token(), "roomId" to room.roomId, "subType" to "file", "targetName" to "room", "targetUser" to "EVERYONE IN ROOM",
            "threadInfo" to json("parentId" to "", "isAnonymous" to false), "vtgId" to "0", "userName" to from.email,
            "encryptedFileLocation" to file.id, "fileOriginalName" to file.name, "fileSize" to file.bytes.size, "text" to "",
            "shouldNotify" to true, "when" to isoDate(System.currentTimeMillis()), "authorName" to from.name, "reactions" to emptyList<Any>())
        room.chat += ChatEntry(m)
        sock.toRoom(room, "FileReceived", m)
        return m
    }

    fun answerQuestion(room: Room, from: User, questionId: String, text: String): Json {
        val m = json("id" to token(), "userName" to from.email, "displayName" to from.name, "text" to text, "parentId" to questionId,
            "isAnonymous" to false, "isVerified" to false, "pinned" to null, "dateCreated" to appDate(System.currentTimeMillis()), "roomId" to room.roomId)
        room.forum += m
        sock.toRoom(room, "ForumAddNewAnswerFromServer", m)
        return m
    }

    fun verifyAnswer(room: Room, answerId: String, verified: Boolean = true) {
        room.forum.firstOrNull { it["id"] == answerId }?.set("isVerified", verified)
        sock.toRoom(room, "ForumToggleVerifyAnswerFromServer", json("id" to answerId, "isVerified" to verified, "roomId" to room.roomId))
    }

    fun pinTopic(room: Room, topicId: String, pinned: Boolean = true) {
        val at = if (pinned) System.currentTimeMillis() else null
        room.forum.firstOrNull { it["id"] == topicId }?.set("pinned", at)
        sock.toRoom(room, "ForumPinUnpinTopicFromServer", json("id" to topicId, "pinned" to at, "roomId" to room.roomId))
    }

    fun deleteQuestion(room: Room, id: String) {
        val answer = room.forum.firstOrNull { it["id"] == id }?.get("parentId") != null
        room.forum.removeIf { it["id"] == id || it["parentId"] == id }
        sock.toRoom(room, if (answer) "ForumDeleteAnswerFromServer" else "ForumDeleteTopicFromServer", json("id" to id, "roomId" to room.roomId))
    }

    /** Ends the class: students are asked for a review and sent out. */
    fun endClass(room: Room, askReview: Boolean = true) {
        room.ended = true
        if (askReview) sock.toRoom(room, ClassSocket.REVIEW_ON_EXIT, json("roomId" to room.roomId, "reviewOnExit" to true))
        sock.toRoom(room, ClassSocket.FORCE_EXIT, json("roomId" to room.roomId, "userName" to "", "endClass" to true))
        room.participants.values.forEach { it.online = false }
    }
}
