// Stand-in for the school's server (not the real product): the in-memory state it serves — schools
// (environments), users, classes with schedules and tables, rooms with their live state, recordings, notes,
// files. Tests and the launcher fill it through the seed methods; nothing here is a canned answer.
package stubs.server

import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the server's live data as plain objects: a School keys its users by email, sessions by
 * cookie, rooms by roomId and files by id, and each SchoolClass carries its members, tables,
 * schedules and recordings. Ids for users, classes, tables, recordings, assignments and files all
 * come from one shared counter, so the first one handed out is 1001 and no two objects get the
 * same id. A class's live Room is created on first use by roomFor and kept under the class's
 * roomId; the Room then holds that class's participants, chat, polls, quizzes and whiteboards.
 * Collections are concurrent and mutable fields are volatile, so several threads can read and
 * change the same state.
 */
typealias Json = MutableMap<String, Any?>

fun json(vararg pairs: Pair<String, Any?>): Json = linkedMapOf(*pairs)

/** The app's DateTimeAdapter pattern (yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
fun appDate(epochMs: Long): String =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Instant.ofEpochMilli(epochMs).atOffset(ZoneOffset.UTC))

fun isoDate(epochMs: Long): String = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(epochMs))

private val ids = AtomicInteger(1000)
fun nextId(): Int = ids.incrementAndGet()
fun token(): String = UUID.randomUUID().toString().replace("-", "")

/** A school: one host plus one environment (the first path segment of its link). */
class School(val host: String, val environment: String) {
    val users = ConcurrentHashMap<String, User>()              // by email (the app's userName)
    val classes = ConcurrentHashMap<Int, SchoolClass>()
    val sessions = ConcurrentHashMap<String, Session>()        // by cookie value
    val rooms = ConcurrentHashMap<String, Room>()              // by roomId
    val files = ConcurrentHashMap<String, StoredFile>()        // by id
    val chromakeyFiles = ConcurrentHashMap<String, StoredFile>() // by name
    val reviews = CopyOnWriteArrayList<Json>()
    val engagements = CopyOnWriteArrayList<Json>()
    var authMode = "google"                                     // what the app config reports
    var allowGuests = true
    var mobileAllowed = true
    var oidc: Json? = null
    // qa: the server version that the app config reports (the app replies in Q&A over the socket from 3.1.51)
    var apiVersion = "3.2.0"
    var chromakey = json("enabled" to true, "allowBlur" to true, "allowColor" to true, "allowUpload" to true, "allowBuiltin" to true)
    @Volatile var chromakeyModified = System.currentTimeMillis()
    val link get() = "https://$host/$environment"

    fun classByRoomName(name: String?) = classes.values.firstOrNull { it.roomName == name || it.name == name }
    fun roomFor(c: SchoolClass): Room = rooms.computeIfAbsent(c.roomId) { Room(it, c, playback = false) }
    fun userByStreamId(id: String) = users.values.firstOrNull { it.streamId == id || it.screenStreamId == id }
    fun userByMsToken(t: String?) = users.values.firstOrNull { it.msAuthToken == t }
}

class Session(val cookie: String) {
    @Volatile var email: String? = null
    @Volatile var csrf: String? = null
}

class User(
    val email: String,
    @Volatile var name: String,
    val role: String = "student",                              // student | instructor | ta
    val picture: String? = null,
    @Volatile var tnc: Boolean = false,
    /** What a sign-in provider's stand-in hands the app as its token for this user. */
    val signInToken: String = token(),
    val isLmsUser: Boolean = false,
    val guest: Boolean = false,
) {
    val id = nextId()
    /** Stream ids as the app reads them: "<role>_<encoded email>_<suffix>" (see [encodeEmail]). */
    val streamId = (if (role == "instructor") "prof" else role) + "_" + encodeEmail(email) + "_" + token().take(8)
    val screenStreamId = (if (role == "student") "classwideScreen" else "instructorScreen") + "_" + encodeEmail(email) + "_" + token().take(8)
    val requestStreamId = "rs-" + token().take(12)
    val msAuthToken = token()
    val staff get() = role != "student"
}

/** The stream-id form of an e-mail address: @ . % & - _ + become A D P N H U S. */
fun encodeEmail(email: String) = email.lowercase().map {
    when (it) { '@' -> 'A'; '.' -> 'D'; '%' -> 'P'; '&' -> 'N'; '-' -> 'H'; '_' -> 'U'; '+' -> 'S'; else -> it }
}.joinToString("")

/** A weekly slot: [startMs, endMs] is the first meeting; daysOfWeek use the server's 0 = Sunday .. 6 = Saturday. */
class Schedule(val startMs: Long, val endMs: Long, val daysOfWeek: List<Int>) {
    companion object {
        fun of(startMs: Long, endMs: Long, vararg days: DayOfWeek) = Schedule(startMs, endMs, days.map { it.value % 7 })
    }
}

class Table(val vtgId: Int, val name: String) {
    val dbId = nextId()
    fun json() = json("vtgId" to vtgId, "vtgDBId" to dbId, "vtgName" to name)
}

class Recording(val className: String, val name: String, val instructor: String, val url: String) {
    val id = nextId()
    val startedAt = System.currentTimeMillis()
    var hls: String? = null
    var subtitle: String? = null
    var metadata: String? = null
    /** pollId -> (email -> answers) given while the recording was live. */
    val pollAnswers = ConcurrentHashMap<Int, ConcurrentHashMap<String, List<String>>>()
    val pollRightAnswers = ConcurrentHashMap<Int, List<String>>()
}

class Assignment(val title: String, val folderId: Int = nextId(), val thumbnail: String = "") {
    val id = nextId()
    val contents = CopyOnWriteArrayList<Json>()   // rows of assignment content (AssignmentContentDataEntity)
}

class StoredFile(val name: String, val bytes: ByteArray, val contentType: String = "application/octet-stream") {
    val id = token().take(16)
    val folFileId = nextId()
    val time = System.currentTimeMillis()
}

class SchoolClass(val name: String, val longName: String = name) {
    val id = nextId()
    val tid = nextId()
    val roomName = name
    val roomId = "room-" + token().take(10)
    val joinToken = token().take(16)
    @Volatile var shortToken = token().take(9) // a room code as the app reads it: nine characters
    val schedules = CopyOnWriteArrayList<Schedule>()
    val members = ConcurrentHashMap.newKeySet<String>()       // emails
    val tables = CopyOnWriteArrayList<Table>()
    val recordings = CopyOnWriteArrayList<Recording>()
    val assignments = CopyOnWriteArrayList<Assignment>()
    /** folFileId -> email -> progress json (videoMetadata) */
    val progress = ConcurrentHashMap<Int, ConcurrentHashMap<String, Json>>()
    @Volatile var active = true
    @Volatile var archived = false
    @Volatile var locked = false
    @Volatile var seatingStrategy = "STUDENT_CONTROLLED"
    @Volatile var classMaterials: Json = json("link" to null, "embedLink" to null)
    val tableMaterials = ConcurrentHashMap<Int, Json>()         // by vtgDBId
    var helpCenterURL: String? = null
    /** Sub-rooms (TordaDor) of this class: other classes whose rooms students can be moved into. */
    val subRooms = CopyOnWriteArrayList<SchoolClass>()
    var supportsGuests = true
    fun table(vtgId: Int) = tables.firstOrNull { it.vtgId == vtgId } ?: tables.first()
}

class Participant(val user: User, @Volatile var table: Table) {
    @Volatile var state: Json = json(
        "userName" to user.email, "isMuted" to true, "videoOff" to true, "tableMuted" to false, "classMuted" to false,
        "micBlocked" to false, "optOutGalleries" to false, "isSpeakingInDiscussionMode" to false,
    )
    @Volatile var online = true
}

class Producer(val id: String, val userId: String, val kind: String, val streamId: String, val appData: Any?)

class ChatEntry(val message: Json) {
    val id get() = message["id"] as String
    val reactions = CopyOnWriteArrayList<Json>()
}

/** A live class room or a playback room, with everything the sockets keep for it. */
class Room(val roomId: String, val schoolClass: SchoolClass, val playback: Boolean, val owner: User? = null) {
    val participants = ConcurrentHashMap<String, Participant>()  // by email
    val chat = CopyOnWriteArrayList<ChatEntry>()
    val forum = CopyOnWriteArrayList<Json>()                   // Q&A messages: topics (parentId null) and answers
    // qa: words that the server's moderation refuses in a Q&A post as toxic
    val toxicWords = CopyOnWriteArrayList<String>()
    /** Latest room-state notification per notificationType, replayed on REQUEST_INITIAL_DATA. */
    val notifications = ConcurrentHashMap<String, Json>()
    val sessionData: Json = json(
        "maxStudentsPerTable" to 6, "waitingRoomEnabled" to false, "allowedSkippingWaitingRoom" to "[]",
        "allowAnonymousChat" to false, "allowAnonymousQA" to false, "anonymousReactions" to false,
        "enableClickableLinksInChat" to true, "restrictedToStaffOnly" to false, "disableDalbeToMode" to false,
        "disableAutoUnmuteDalbeTo" to false, "enableSoundReactions" to true, "enableEmojiReactions" to true,
        "micBlockedByStaffParticipants" to "[]", "isDiscussionMode" to false, "disableQA" to false,
        "enableChatOnlyToStaff" to false, "isPanelModeActive" to false, "panelists" to "[]",
    )
    val polls = ConcurrentHashMap<String, Poll>()              // by pollUid / pollId
    val quizzes = ConcurrentHashMap<String, Quiz>()            // by quizId
    val raisedHands = CopyOnWriteArrayList<String>()           // emails, in order
    val raisedAt = ConcurrentHashMap<String, Long>()
    val reactions = CopyOnWriteArrayList<Json>()
    val engagementActions = CopyOnWriteArrayList<Json>()
    val producers = ConcurrentHashMap<String, Producer>()      // by producer id
    val boards = ConcurrentHashMap<String, Board>()            // whiteboards by board id
    @Volatile var whiteboardId = "wb-" + token().take(10)
    @Volatile var visibility = "private"
    @Volatile var host: User? = owner
    @Volatile var ended = false
    @Volatile var directClassToScreen: String? = null
    @Volatile var invitationShortToken = token().take(9) // playback: reset by PUT invitation/playback; nine characters, as the class's
    val invitationToken = token()
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()    // everything clients sent, in order
    val notes = ConcurrentHashMap<String, CopyOnWriteArrayList<Json>>() // email -> notes
    val className get() = schoolClass.name
    fun board(id: String) = boards.computeIfAbsent(id) { Board(it) }
}

class Poll(val id: String, val question: Json) {
    @Volatile var open = true
    @Volatile var locked = false
    @Volatile var sharing = false                              // poll: results shared with the students
    @Volatile var surface = "INSTRUCTOR_VIDEO"                 // poll: the screen it is shown on
    val answers = ConcurrentHashMap<String, Any?>()            // email -> answers
}

class Quiz(val id: String, val quiz: Json) {
    @Volatile var open = true
    @Volatile var locked = false
    @Volatile var sharing = false
    @Volatile var rightAnswers: List<String> = emptyList()
    val answers = ConcurrentHashMap<String, List<String>>()     // email -> answers
    /** answer -> how many gave it (as the app's Map<String, String>) */
    fun summary(): Map<String, String> = answers.values.flatten().groupingBy { it }.eachCount().mapValues { it.value.toString() }
}

class Board(val id: String) {
    val objects = ConcurrentHashMap<String, Json>()             // by object id, insertion order kept below
    val order = CopyOnWriteArrayList<String>()
    val removed = ConcurrentHashMap<String, Json>()
    @Volatile var settings: Json = json()
    private val seq = AtomicLong()
    fun put(o: Json) { val id = (o["id"] ?: o["objectId"] ?: "o${seq.incrementAndGet()}").toString(); o.putIfAbsent("id", id); if (objects.put(id, o) == null) order.add(id) }
    fun list(): List<Json> = order.mapNotNull { objects[it] }
    /** the app's shape of the history: id -> {data: the object, ts} (misc: the app's adapters keep the object's JSON text) */
    fun history(): Json = order.mapNotNull { id -> objects[id]?.let { id to json("data" to it, "ts" to 0L) } }.toMap(LinkedHashMap())
}
