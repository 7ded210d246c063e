// Stand-in for the school's server (not the real product): the REST API under https://<host>/api/<environment>/
// (and /api/<environment>-mm/) that the app's retrofit interfaces in app/remote call, answering from the
// in-memory state with the JSON field names of the app's api.request / api.response classes; sessions by
// cookie, CSRF token by header.
package stubs.server

import com.google.gson.GsonBuilder
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.QueryStringDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.time.Instant
import java.util.Base64

class RestApi(private val server: SchoolServer) {
    val gson = GsonBuilder().serializeNulls().create()

    class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8") {
        val headers = mutableListOf<Pair<String, String>>()
    }

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: Json,
               val school: School, val session: Session?, val csrfHeader: String?) {
        fun q(name: String) = query[name]
        fun user() = session?.email?.let { school.users[it] }
    }

    private class HttpError(val status: Int, val reason: String, val errorCode: String = reason) : Exception(reason)

    private fun ok(body: Any?) = Reply(200, gson.toJson(body).toByteArray(UTF_8))
    private fun fail(status: Int, reason: String, code: String = reason) = HttpError(status, reason, code)

    fun handle(req: FullHttpRequest): Reply {
        val decoder = QueryStringDecoder(req.uri())
        val segs = decoder.path().split('/').filter { it.isNotEmpty() }
        if (segs.size < 2 || segs[0] != "api") return Reply(404, "{\"ok\":false}".toByteArray())
        val host = req.headers()[HttpHeaderNames.HOST]?.substringBefore(':')?.lowercase()
        // /api/<env>/... ; an app-config URL without the environment (/api/config) goes to the host's school
        val school = server.school(host, segs[1].removeSuffix("-mm"))
            ?: server.schools.firstOrNull { it.host == host && segs.last().endsWith("config") }
            ?: return Reply(404, "{\"ok\":false,\"reason\":\"unknown environment\"}".toByteArray())
        val rest = if (school.environment == segs[1].removeSuffix("-mm")) segs.drop(2) else segs.drop(1)
        val cookies = (req.headers().getAll(HttpHeaderNames.COOKIE)).flatMap { it.split(';') }
            .mapNotNull { c -> c.trim().split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1].trim('"') } }.toMap()
        // The app stores a new cookie only after the response is handed on, so a request right after GET csrf may carry
        // none yet: its session is then the one that issued the CSRF token it sends.
        val session = cookies["sid"]?.let { school.sessions[it] }
            ?: req.headers()["Csrf-Token"]?.let { t -> school.sessions.values.firstOrNull { it.csrf == t } }
        val text = req.content().toString(UTF_8)
        @Suppress("UNCHECKED_CAST")
        val body: Json = if (text.isBlank()) json() else runCatching { gson.fromJson(text, LinkedHashMap::class.java) as Json }
            .getOrElse { QueryStringDecoder(text, false).parameters().mapValuesTo(json()) { it.value.firstOrNull() } } // form fields
        val query = decoder.parameters().mapValues { it.value.firstOrNull() ?: "" }
        val call = Call(req.method().name(), rest.joinToString("/"), query, body, school, session, req.headers()["Csrf-Token"])
        return try {
            if (call.method != "GET" && session?.csrf != null && call.csrfHeader != session.csrf) throw fail(403, "invalid csrf token", "CSRF")
            route(call)
        } catch (e: HttpError) {
            Reply(e.status, gson.toJson(json("ok" to false, "reason" to e.reason, "errorCode" to e.errorCode, "msg" to e.reason)).toByteArray(UTF_8))
        }
    }

    private fun signedIn(call: Call): User = call.user() ?: throw fail(401, "not signed in", "UNAUTHORIZED")

    private fun newSession(call: Call, reply: Reply, email: String?): Session {
        val s = call.session ?: Session(token()).also { call.school.sessions[it.cookie] = it }
        if (email != null) s.email = email
        if (call.session == null) reply.headers += "Set-Cookie" to "sid=${s.cookie}; Path=/; HttpOnly"
        return s
    }

    private fun roomOf(call: Call, roomId: String? = call.q("roomId")): Room =
        call.school.rooms[roomId ?: ""] ?: throw fail(404, "room not found", "ROOM_NOT_FOUND")

    private fun route(call: Call): Reply {
        val s = call.school
        val p = call.path
        return when {
            p == "csrf" -> { val r = ok(null); val session = newSession(call, r, null); session.csrf = session.csrf ?: token(); ok(json("token" to session.csrf)).also { it.headers += r.headers } }
            p.endsWith("config") && call.q("appName") != null && !p.startsWith("chromakey") -> ok(appConfig(s))
            p == "login" && call.method == "POST" -> login(call)
            p == "check" -> check(call)
            p == "classes-list" -> classesList(call)
            p == "update-name" -> { signedIn(call).name = (call.body["userName"] as? String)?.takeIf { it.isNotBlank() } ?: throw fail(400, "empty name"); ok(json("ok" to true)) }
            // The school's OpenID Connect provider (a plain stand-in): its sign-in page is left to the run, which hands the
            // app a user's sign-in token as the code; the token endpoint turns that code into the user's id token.
            p == "oidc/.well-known/openid-configuration" -> ok(json("authorization_endpoint" to "https://${s.host}/api/${s.environment}/oidc/authorize",
                "token_endpoint" to "https://${s.host}/api/${s.environment}/oidc/token"))
            // Unlike a standard OpenID Connect token endpoint, this one checks no grant_type,
            // redirect_uri or client credentials and returns no access_token: the posted code is
            // matched against each user's sign-in token, and on a match that same sign-in token
            // comes back unchanged as id_token with token_type Bearer, while an unknown or missing
            // code gives 400 invalid_grant.
            p == "oidc/token" && call.method == "POST" -> s.users.values.firstOrNull { it.signInToken == call.body["code"] }
                ?.let { ok(json("id_token" to it.signInToken, "token_type" to "Bearer")) } ?: throw fail(400, "invalid_grant")
            p == "tnc" -> { val u = signedIn(call); (call.body["userInfo"] as? Map<*, *>)?.let { u.tnc = it["tnc"] != false }; ok(json("ok" to true)) }
            p == "meeting" -> meeting(call)
            p.endsWith("class-info") -> classInfo(call)
            p.startsWith("rooms-list/") && p.endsWith("/class-playback-rooms") -> playbackRooms(call, p.split('/')[1].toInt())
            p == "invitation" && call.method == "POST" -> invitation(call)
            p == "reviews" -> { signedIn(call); s.reviews += call.body; ok(json("ok" to true)) }
            p == "engagement" -> { signedIn(call); s.engagements += call.body; ok(json("ok" to true)) }
            p == "whiteboard/id" -> { val room = roomOf(call); ok(json("ok" to true, "whiteboardId" to room.whiteboardId)) }
            p == "class-materials/current" -> ok(roomOf(call).schoolClass.classMaterials)
            p == "table-materials/current" -> { val c = roomOf(call).schoolClass; ok(c.tableMaterials[call.q("vtgDBId")?.toIntOrNull()] ?: json("link" to null, "embedLink" to null)) }
            p == "forum/download" || p == "upload-chat/download" -> fileLocation(call)
            p.startsWith("files/") -> s.files[p.removePrefix("files/")]?.let { Reply(200, it.bytes, it.contentType) } ?: throw fail(404, "no such file")
            p == "lecture-playback/history" -> playbackHistory(call)
            p == "lecture-playback" -> lecturePlayback(call)
            p == "self-paced/progresses" -> progresses(call)
            p == "self-paced/assignment" -> ok(classById(call).assignments.mapIndexed { i, a ->
                json("assignmentIndex" to i, "assignmentId" to a.id, "taskCount" to a.contents.size, "hasRecordings" to classById(call).recordings.isNotEmpty(),
                    "folderId" to a.folderId, "title" to a.title, "thumbnail" to a.thumbnail,
                    // playback: the module's tasks are its rows' folFileIds (the app finds each task's row by it)
                    "taskList" to a.contents.map { (it["folFileId"] as Number).toInt() }) })
            p == "folders/assignment-content" -> assignmentContent(call)
            p == "polls/recording-answers" -> recordingAnswers(call)
            p == "invitation/playback" -> invitationPlayback(call)
            p == "note" -> notes(call)
            p == "tokens" -> tokens(call)
            p == "info" -> streamInfo(call)
            p == "chromakey-storage/config" -> ok(json("data" to (s.chromakey + ("storageModified" to s.chromakeyModified))))
            p == "chromakey-storage/file" -> s.chromakeyFiles[call.q("name")]?.let { ok(json("data" to Base64.getEncoder().encodeToString(it.bytes))) } ?: throw fail(404, "no such file")
            p == "chromakey-storage/sync" -> { val t = call.q("time")?.toLongOrNull() ?: 0; ok(json("data" to s.chromakeyFiles.values.filter { it.time > t }.map { json("name" to it.name, "time" to it.time) })) }
            else -> throw fail(404, "no endpoint ${call.method} $p", "NOT_FOUND")
        }
    }

    private fun appConfig(s: School) = json(
        "apiVersion" to s.apiVersion, "authMode" to s.authMode, "autoUpdate" to false, "caption" to null, "emsHostname" to null,
        "isMs" to true, "maxParticipantsPerClass" to 300, "maxParticipantsPerReplayRoom" to 50, "webAppPath" to "/${s.environment}",
        "miro" to false, "mobileAllowed" to s.mobileAllowed, "oidc" to s.oidc,
    )

    private fun loginJson(u: User) = json(
        "id" to u.id.toString(), "msg" to null, "name" to u.name, "user" to u.email, "defaultRole" to u.role,
        "tnc" to u.tnc, "picture" to u.picture, "isLmsUser" to u.isLmsUser,
    )

    /** Guests give a name; other sign-ins give the token a sign-in provider's stand-in handed out (or the email). */
    private fun login(call: Call): Reply {
        val s = call.school
        val b = call.body
        val tokenType = (b["tokenType"] as? String ?: "").lowercase()
        val user = if (tokenType == "guest") {
            if (!s.allowGuests) throw fail(403, "guests not allowed", "GUEST_NOT_ALLOWED")
            val name = (b["username"] as? String)?.takeIf { it.isNotBlank() } ?: throw fail(400, "guest name missing", "NAME_REQUIRED")
            val email = "guest-${token().take(8)}@guest.${s.host}"
            User(email, name, "student", guest = true).also { s.users[email] = it }
        } else {
            val t = b["token"] as? String
            s.users.values.firstOrNull { it.signInToken == t || it.email.equals(t, true) } ?: throw fail(401, "user not found", "USER_NOT_FOUND")
        }
        // A guest joins the class that the link names, by its room name or its join token.
        ((b["roomName"] as? String)?.let(s::classByRoomName) ?: s.classes.values.firstOrNull { it.joinToken == b["joinToken"] })?.let { if (user.guest) it.members += user.email }
        val r = ok(loginJson(user))
        newSession(call, r, user.email)
        return r
    }

    private fun check(call: Call): Reply {
        val u = signedIn(call)
        val rn = call.q("roomName")
        if (rn != null && call.school.classByRoomName(rn) == null && call.school.rooms.values.none { it.roomId == rn }) throw fail(404, "room not found", "ROOM_NOT_FOUND")
        return ok(loginJson(u))
    }

    private fun classesList(call: Call): Reply {
        val u = signedIn(call)
        val list = call.school.classes.values.filter { u.email in it.members || u.staff }.sortedBy { it.id }.map { c ->
            json("tid" to c.tid, "classId" to c.id, "className" to c.name, "isAdHoc" to false,
                "startDate" to c.schedules.minOfOrNull { it.startMs }?.let(::appDate), "endDate" to c.schedules.maxOfOrNull { it.endMs }?.let(::appDate),
                "longName" to c.longName, "lmsId" to null, "role" to if (u.staff) u.role else "student", "lmsPlatformId" to null,
                "isArchived" to c.archived, "isActive" to c.active,
                "schedule" to c.schedules.map { json("startTimestamp" to appDate(it.startMs), "endTimestamp" to appDate(it.endMs), "daysOfWeek" to it.daysOfWeek) })
        }
        return ok(json("ok" to true, "data" to list))
    }

    private fun vtgInfo(c: SchoolClass, t: Table) = json(
        "vtgI" to t.json(), "vtgS" to t.json(), "vtgStrategy" to c.seatingStrategy, "vtgLocked" to c.locked,
        "availableVtgs" to c.tables.map { it.json() })

    private fun findRoom(s: School, name: String?, joinToken: String?): Room? =
        s.rooms.values.firstOrNull { it.playback && (it.roomId == name || it.invitationShortToken == joinToken || it.invitationToken == joinToken) }
            ?: s.classByRoomName(name)?.let { s.roomFor(it) }
            ?: s.classes.values.firstOrNull { it.joinToken == joinToken || it.shortToken == joinToken }?.let { s.roomFor(it) }

    private fun meeting(call: Call): Reply {
        val u = signedIn(call)
        val s = call.school
        val named = findRoom(s, call.q("roomName"), call.q("joinToken")) ?: throw fail(404, "class not found", "ROOM_NOT_FOUND")
        // playback: openPlaybackRoom on a class opens the user's own playback room of it (theirs still open is reused)
        val room = if (call.q("openPlaybackRoom") != "true" || named.playback) named
            else s.rooms.values.firstOrNull { it.playback && it.owner == u && it.schoolClass == named.schoolClass && !it.ended }
                ?: Room("pb-" + token().take(10), named.schoolClass, playback = true, owner = u).also { s.rooms[it.roomId] = it }
        val c = room.schoolClass
        if (!room.playback && !u.staff && u.email !in c.members && call.q("joinToken") != c.joinToken) throw fail(403, "not a member of this class", "NOT_AUTHORIZED")
        if (room.ended && !room.playback) throw fail(410, "class has ended", "CLASS_ENDED")
        val table = room.participants[u.email]?.table ?: c.table(call.q("vtgId")?.toIntOrNull() ?: 1)
        val host = room.host
        return ok(json(
            "ok" to true, "classId" to c.id, "emsClusterId" to "ems00", "highestAuthorizedRole" to u.role, "role" to u.role,
            "vtgInfo" to vtgInfo(c, table), "roomId" to room.roomId, "className" to c.name, "isRoomLocked" to c.locked,
            "iceServers" to emptyList<Any>(), "errorCode" to null, "msg" to null, "stopRetries" to null,
            "user" to json("streamId" to u.streamId, "screenStreamId" to u.screenStreamId, "requestStreamId" to u.requestStreamId,
                "streamToken" to mediaToken("st", u.msAuthToken), "screenStreamToken" to mediaToken("sst", u.msAuthToken), "requestStreamToken" to mediaToken("rst", u.msAuthToken),
                "msAuthToken" to u.msAuthToken, "globalSubscribeToken" to mediaToken("gs", room.roomId)),
            "playbackRoomInfo" to if (room.playback) json("host" to host?.let { json("id" to it.id, "email" to it.email, "name" to it.name) },
                "isExternallyVisible" to (room.visibility == "public")) else null,
            "directClassToScreenDetails" to room.directClassToScreen?.let { json("directClassToScreen" to it) },
        ))
    }

    private fun classInfo(call: Call): Reply {
        val u = call.user()
        val room = findRoom(call.school, call.q("roomName"), call.q("joinToken")?.ifEmpty { null } ?: call.q("shortToken")) ?: throw fail(404, "class not found", "ROOM_NOT_FOUND")
        val c = room.schoolClass
        return ok(json("ok" to true, "classInfo" to json(
            "isLti" to false, "isTrial" to false, "joinToken" to if (room.playback) room.invitationToken else c.joinToken,
            "roomName" to if (room.playback) room.roomId else c.roomName, "classId" to c.id,
            "shortToken" to if (room.playback) room.invitationShortToken else c.shortToken,
            "configuration" to json("helpCenterURL" to c.helpCenterURL), "displayRoomName" to json("mainRoomName" to c.name),
            "isMyPlaybackRoom" to (room.playback && room.owner?.email == u?.email),
            "playbackOwner" to room.owner?.let { json("name" to it.name, "email" to it.email, "pictureUrl" to (it.picture ?: "")) })))
    }

    private fun classById(call: Call): SchoolClass =
        call.school.classes[call.q("classId")?.toIntOrNull() ?: -1] ?: throw fail(404, "class not found", "CLASS_NOT_FOUND")

    private fun playbackRooms(call: Call, classId: Int): Reply {
        signedIn(call)
        val rooms = call.school.rooms.values.filter { it.playback && it.schoolClass.id == classId && it.visibility == "public" && !it.ended }
        return ok(json("ok" to true, "playbackRooms" to rooms.map { r ->
            json("activeUsersCount" to r.participants.values.count { it.online }, "className" to r.className,
                "owner" to json("name" to (r.owner?.name ?: ""), "pictureUrl" to r.owner?.picture), "roomId" to r.roomId) }))
    }

    /** Opens a playback room (the signed-in user's own) for a class and hands back its invitation; for a playback room, that room's. */
    private fun invitation(call: Call): Reply {
        val u = signedIn(call)
        // An existing playback room named in className (a public room picked from the list): its own invitation.
        call.school.rooms[call.body["className"] as? String]?.takeIf { it.playback }?.let { r ->
            return ok(json("token" to json("className" to r.className, "shortToken" to r.invitationShortToken, "token" to r.invitationToken)))
        }
        val c = call.school.classByRoomName(call.body["className"] as? String) ?: throw fail(404, "class not found", "CLASS_NOT_FOUND")
        val room = Room("pb-" + token().take(10), c, playback = true, owner = u)
        call.school.rooms[room.roomId] = room
        return ok(json("token" to json("className" to c.name, "shortToken" to room.invitationShortToken, "token" to room.invitationToken)))
    }

    private fun fileLocation(call: Call): Reply {
        signedIn(call)
        val f = call.school.files[call.q("id")] ?: call.school.files.values.firstOrNull { it.id == call.q("encryptedFileLocation") }
            ?: throw fail(404, "no such file")
        return ok(json("fileLocation" to server.fileUrl(call.school, f)))
    }

    private fun recordingsOf(call: Call): List<Recording> {
        val rn = call.q("roomName")
        val c = call.school.classByRoomName(rn) ?: call.school.rooms[rn]?.schoolClass ?: throw fail(404, "class not found", "CLASS_NOT_FOUND")
        return c.recordings
    }

    private fun playbackHistory(call: Call): Reply {
        signedIn(call)
        return ok(json("mainRecordings" to recordingsOf(call).map { r ->
            json("recordingId" to r.id, "startedAt" to appDate(r.startedAt), "recordingName" to r.name, "url" to r.url,
                "instructor" to r.instructor, "className" to r.className, "classId" to call.school.classByRoomName(r.className)?.id) }))
    }

    private fun lecturePlayback(call: Call): Reply {
        signedIn(call)
        val id = call.q("recordingId")?.toIntOrNull()
        val r = recordingsOf(call).firstOrNull { it.id == id } ?: throw fail(404, "recording not found", "RECORDING_NOT_FOUND")
        val room = call.school.rooms[call.q("roomName")]
        return ok(json("ok" to true, "roomId" to room?.roomId, "src" to r.url, "url" to r.url, "metadata" to r.metadata, "hls" to r.hls,
            "subtitle" to r.subtitle, "isPrivate" to (room?.visibility != "public")))
    }

    private fun progresses(call: Call): Reply {
        val u = signedIn(call)
        val c = classById(call)
        return ok(c.progress.mapNotNull { (folFileId, byUser) -> byUser[u.email]?.let { json("folFileId" to folFileId, "videoMetadata" to it) } })
    }

    private fun assignmentContent(call: Call): Reply {
        signedIn(call)
        val c = classById(call)
        val folder = call.q("folderId")?.toIntOrNull()
        val a = c.assignments.firstOrNull { it.folderId == folder } ?: throw fail(404, "folder not found")
        val filter = call.q("filterFileType")?.takeIf { it.isNotBlank() }
        // playback: the filter lists file types, comma separated ("PDF,CLIP,YOUTUBE")
        val rows = a.contents.filter { filter == null || filter.split(',').any { t -> t.equals(it["fileType"] as? String, ignoreCase = true) } }
        return ok(json("belongsToClassId" to c.id, "filtered" to (filter != null), "hasEditAccess" to false, "rows" to rows))
    }

    private fun recordingAnswers(call: Call): Reply {
        signedIn(call)
        val id = call.q("recordingId")?.toIntOrNull()
        val pollId = call.q("pollIds")?.toIntOrNull()
        val r = call.school.classes.values.flatMap { it.recordings }.firstOrNull { it.id == id } ?: throw fail(404, "recording not found")
        val answers = r.pollAnswers.filterKeys { pollId == null || it == pollId }.map { (pid, byUser) ->
            json("email" to null, "pollId" to pid, "answers" to r.pollRightAnswers[pid],
                "studentsAnswers" to byUser.map { (email, a) -> json("email" to email, "answers" to a) })
        }
        return ok(json("results" to json("answers" to answers)))
    }

    private fun invitationPlayback(call: Call): Reply {
        val u = signedIn(call)
        val c = call.school.classes[(call.q("classId") ?: (call.body["classId"] as? Number)?.toInt()?.toString())?.toIntOrNull() ?: -1]
            ?: throw fail(404, "class not found", "CLASS_NOT_FOUND")
        // playback: a playback room (named in className) has its own invitation, the one its meeting's joinToken takes
        (call.school.rooms[call.q("className") ?: call.body["className"] as? String]?.takeIf { it.playback }
            ?: call.school.rooms.values.firstOrNull { it.playback && it.schoolClass == c && !it.ended && it.participants[u.email]?.online == true })?.let { r ->
            if (call.method == "PUT") r.invitationShortToken = token().take(9)
            return ok(json("shortToken" to r.invitationShortToken, "supportsGuests" to c.supportsGuests))
        }
        if (call.method == "PUT") c.shortToken = token().take(9)
        return ok(json("shortToken" to c.shortToken, "supportsGuests" to c.supportsGuests))
    }

    private fun notes(call: Call): Reply {
        val u = signedIn(call)
        fun noteJson(n: Json) = json("studentNoteId" to n["id"], "id" to n["id"], "ts" to n["ts"], "noteText" to n["noteText"])
        return when (call.method) {
            "GET" -> ok(json("ok" to true, "notes" to (roomOf(call).notes[u.email] ?: emptyList<Json>()).map(::noteJson)))
            "POST" -> {
                val room = roomOf(call, call.body["roomId"] as? String)
                val ts = (call.body["isoTime"] as? String)?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: System.currentTimeMillis()
                val n = json("id" to nextId().toLong(), "ts" to appDate(ts), "noteText" to (call.body["noteText"] ?: ""), "audience" to call.body["audience"])
                room.notes.computeIfAbsent(u.email) { java.util.concurrent.CopyOnWriteArrayList() } += n
                ok(json("ok" to true, "note" to listOf(noteJson(n))))
            }
            "DELETE" -> {
                val id = call.q("studentNoteId")?.toLongOrNull()
                val removed = roomOf(call).notes[u.email]?.removeIf { it["id"] == id } ?: false
                ok(json("ok" to removed))
            }
            else -> throw fail(405, "method not allowed")
        }
    }

    /** The media server's tokens are JWTs the app reads the expiry of: unsigned, an hour long. */
    private fun mediaToken(kind: String, subject: String): String {
        val part = { o: Any -> Base64.getUrlEncoder().withoutPadding().encodeToString(gson.toJson(o).toByteArray(UTF_8)) }
        return part(json("alg" to "none", "typ" to "JWT")) + "." + part(json("sub" to "$kind-$subject", "exp" to Instant.now().epochSecond + 3600)) + "."
    }

    private fun tokens(call: Call): Reply {
        val u = signedIn(call)
        val room = roomOf(call)
        val owner = call.school.userByStreamId(call.q("streamId") ?: "") ?: u
        if (call.q("isPublish") == "true" && owner != u) throw fail(403, "cannot publish another user's stream")
        return ok(json("ok" to true, "token" to mediaToken("st", owner.msAuthToken), "msToken" to u.msAuthToken, "userName" to owner.email,
            "globalSubscribeToken" to if (call.q("requestGlobalSubscribeToken") == "true") mediaToken("gs", room.roomId) else null))
    }

    private fun streamInfo(call: Call): Reply {
        signedIn(call)
        val room = roomOf(call)
        val owner = call.school.userByStreamId(call.q("streamId") ?: "") ?: throw fail(404, "stream not found")
        val t = room.participants[owner.email]?.table ?: room.schoolClass.tables.first()
        return ok(json("email" to owner.email, "role" to owner.role, "name" to owner.name, "picture" to owner.picture, "vtgI" to t.json(), "vtgS" to t.json()))
    }
}
