// Stand-in for the school's server (not the real product). One TLS listener on loopback serves the REST API
// under https://<host>/api/<environment>/... and the three socket.io connections (class socket
// /api/<env>/socket-chat, media socket /<cluster>/server, whiteboard socket /api/whiteboard/<id>/websocket)
// through netty-socketio (Engine.IO 4, the protocol of the app's io.socket 2.1.2 client).
//
// Use:   val server = SchoolServer(); val school = server.addSchool(environment = "acme")
//        server.addUser(school, "ann@acme.example", "Ann"); server.addClass(school, "Biology 101", ...)
//        server.start()  // -> "https://school.classroomhost.example/acme"  ...  server.stop()
// The run maps the school hosts to 127.0.0.1 through the JVM's jdk.net.hosts.file (this class writes the
// file; set -Djdk.net.hosts.file=<file> at JVM start, or let start() set it before the first name lookup)
// and trusts the certificate made at start (javax.net.ssl.trustStore + default SSLContext).
package stubs.server

import com.corundumstudio.socketio.AckRequest
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketConfig
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpUtil
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import java.io.ByteArrayInputStream
import java.io.File
import java.net.ServerSocket
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

class SchoolServer(
    /** The app drops any port from the school link, so its https calls go to 443; 0 picks a free port. */
    private val requestedPort: Int = 443,
    val hostsFile: File = File(System.getProperty("jdk.net.hosts.file") ?: (System.getProperty("java.io.tmpdir") + "/school-stand-in.hosts")),
    val trustStoreFile: File = File(hostsFile.parentFile, "school-stand-in-trust.p12"),
) {
    companion object {
        const val DEFAULT_HOST = "school.classroomhost.example"
        /** The loopback address it listens on (-Dstandin.address; 127.0.0.x lets several checkouts run their tests at once). */
        val ADDRESS: String = System.getProperty("standin.address") ?: "127.0.0.1"
        /** Every socket.io event name the stand-in takes arguments for (netty-socketio needs them declared). */
        val CLIENT_EVENTS = ClassSocket.EVENTS + MediaSocket.EVENTS + MediaSocket.BOARD_EVENTS
        @Volatile private var jvmCerts: Pair<Set<String>, Certificates>? = null
    }

    val schools = CopyOnWriteArrayList<School>()
    val classSocket = ClassSocket(this)
    val mediaSocket = MediaSocket(this)
    val rest = RestApi(this)
    val instructor = Instructor(this)
    var port = -1; private set
    private var io: SocketIOServer? = null

    // ---------- seed data (tests and the launcher call these) ----------

    fun addSchool(host: String = DEFAULT_HOST, environment: String): School =
        School(host.lowercase(), environment).also { schools += it; if (io != null) writeHostsFile() }

    fun addUser(school: School, email: String, name: String, role: String = "student", tnc: Boolean = true,
                picture: String? = null): User =
        User(email, name, role, picture, tnc).also { school.users[email] = it }

    /** A class with its schedule, its members (emails) and its tables (one "Main" table at least). */
    fun addClass(school: School, name: String, schedules: List<Schedule> = emptyList(), members: Collection<String> = emptyList(),
                 tables: List<String> = listOf("Main table")): SchoolClass {
        val c = SchoolClass(name)
        c.schedules += schedules
        c.members += members
        (tables.ifEmpty { listOf("Main table") }).forEachIndexed { i, t -> c.tables += Table(i + 1, t) }
        school.classes[c.id] = c
        return c
    }

    fun addSubRoom(main: SchoolClass, sub: SchoolClass) { main.subRooms += sub; sub.members += main.members }

    fun addRecording(school: School, c: SchoolClass, name: String, url: String, instructor: String): Recording =
        Recording(c.name, name, instructor, url).also { c.recordings += it }

    fun addAssignment(c: SchoolClass, title: String, vararg rows: Json): Assignment =
        Assignment(title).also { a -> a.contents += rows; c.assignments += a }

    /** A playback room (recordings watched together) owned by a user; public rooms are listed to the class. */
    fun addPlaybackRoom(school: School, c: SchoolClass, owner: User, public: Boolean = false): Room =
        Room("pb-" + token().take(10), c, playback = true, owner = owner).also { it.visibility = if (public) "public" else "private"; school.rooms[it.roomId] = it }

    fun addChromakeyFile(school: School, name: String, bytes: ByteArray): StoredFile =
        StoredFile(name, bytes, "image/png").also { school.chromakeyFiles[name] = it; school.chromakeyModified = it.time }

    fun addFile(school: School, name: String, bytes: ByteArray, contentType: String = "application/octet-stream"): StoredFile =
        StoredFile(name, bytes, contentType).also { school.files[it.id] = it }

    fun fileUrl(school: School, f: StoredFile) = "https://${school.host}/api/${school.environment}/files/${f.id}"

    fun school(host: String?, environment: String): School? =
        schools.firstOrNull { it.environment == environment && (host == null || it.host == host) }
            ?: schools.firstOrNull { it.environment == environment }

    /** A room by id; a class's live room is opened on first use. */
    fun roomById(roomId: String?): Pair<School, Room>? {
        for (s in schools) s.rooms[roomId ?: return null]?.let { return s to it }
        for (s in schools) s.classes.values.firstOrNull { it.roomId == roomId }?.let { return s to s.roomFor(it) }
        return null
    }

    // ---------- start / stop ----------

    /** Starts the listener on [ADDRESS]; returns the first school's link (or the default host's origin). */
    @Synchronized
    fun start(): String {
        check(io == null) { "already started" }
        if (schools.isEmpty()) addSchool(environment = "school")
        val hosts = listOf(DEFAULT_HOST) + schools.map { it.host } + listOf("*.classroomhost.example", "localhost")
        // One certificate per JVM while it covers the hosts: clients made before a restart keep trusting it.
        val certs = jvmCerts?.takeIf { it.first.containsAll(hosts) }?.second ?: Certificates(hosts.distinct()).also { jvmCerts = hosts.toSet() to it }
        writeHostsFile()
        if (System.getProperty("jdk.net.hosts.file") == null) System.setProperty("jdk.net.hosts.file", hostsFile.absolutePath)
        certs.trustInThisJvm(trustStoreFile)

        port = if (requestedPort == 0) ServerSocket(0).use { it.localPort } else requestedPort
        val config = Configuration().apply {
            hostname = ADDRESS
            port = this@SchoolServer.port
            context = "/socket.io"
            keyStore = ByteArrayInputStream(certs.keyStore)
            keyStorePassword = certs.password
            keyStoreFormat = "PKCS12"
            setSSLProtocol("TLS")
            isAllowCustomRequests = true
            bossThreads = 1
            workerThreads = 2
            maxHttpContentLength = 16 * 1024 * 1024
            maxFramePayloadLength = 16 * 1024 * 1024
            socketConfig = SocketConfig().apply { isReuseAddress = true }
        }
        val server = SocketIOServer(config)
        server.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(AUTHORIZE_HANDLER, "schoolRouter", Router())
            }
        })
        server.addConnectListener { client -> onConnect(client) }
        server.addDisconnectListener { client -> onDisconnect(client) }
        for (name in CLIENT_EVENTS.distinct()) {
            server.addEventListener(name, Any::class.java) { client, data, ack -> onEvent(client, name, data, ack) }
        }
        server.start()
        io = server
        return schools.first().link
    }

    @Synchronized
    fun stop() {
        io?.stop()
        io = null
    }

    fun socketServer(): SocketIOServer = io ?: error("not started")

    private fun writeHostsFile() {
        val names = (listOf(DEFAULT_HOST) + schools.map { it.host }).distinct()
        hostsFile.parentFile?.mkdirs()
        hostsFile.writeText("# written by the school's server stand-in\n$ADDRESS localhost ${names.joinToString(" ")}\n")
    }

    // ---------- socket dispatch ----------

    private fun kind(client: SocketIOClient) = client.handshakeData.getSingleUrlParam("_kind") ?: "class"

    private fun onConnect(client: SocketIOClient) = when (kind(client)) {
        "media" -> mediaSocket.connect(client)
        "board" -> mediaSocket.boardConnect(client)
        else -> classSocket.connect(client)
    }

    private fun onDisconnect(client: SocketIOClient) = when (kind(client)) {
        "media" -> mediaSocket.disconnect(client)
        "board" -> Unit
        else -> classSocket.disconnect(client)
    }

    private fun onEvent(client: SocketIOClient, name: String, data: Any?, ack: AckRequest) {
        @Suppress("UNCHECKED_CAST")
        val payload: Json = when (data) {
            is Map<*, *> -> LinkedHashMap(data as Map<String, Any?>)
            is String -> runCatching { rest.gson.fromJson<Json>(data, LinkedHashMap::class.java) }.getOrNull() ?: json("value" to data)
            else -> json("value" to data)
        }
        val reply = when (kind(client)) {
            "media" -> mediaSocket.event(client, name, payload)
            "board" -> mediaSocket.boardEvent(client, name, payload)
            else -> classSocket.event(client, name, payload)
        }
        // one argument, even when the reply is a list (sendAckData(List) would spread it)
        if (ack.isAckRequested) ack.sendAckData(listOf(reply ?: json("ok" to true)))
    }

    /**
     * First handler after the HTTP aggregator: socket.io requests on the app's paths are rewritten to the
     * one socket.io context (remembering which socket they were); everything else is the REST API.
     */
    @ChannelHandler.Sharable
    private inner class Router : ChannelInboundHandlerAdapter() {
        override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
            if (msg !is FullHttpRequest) { ctx.fireChannelRead(msg); return }
            val decoder = QueryStringDecoder(msg.uri())
            val path = decoder.path().trimEnd('/')
            val kind = when {
                path.endsWith("/socket-chat") -> "class"
                path.startsWith("/api/whiteboard/") && path.endsWith("/websocket") -> "board"
                path.endsWith("/server") && path.count { it == '/' } == 2 -> "media"
                path == "/socket.io" -> "class"
                else -> null
            }
            if (kind != null) {
                if (path != "/socket.io") {
                    val q = msg.uri().substringAfter('?', "")
                    val extra = "_kind=$kind&_path=" + URLEncoder.encode(path, "UTF-8")
                    msg.setUri("/socket.io/?" + if (q.isEmpty()) extra else "$q&$extra")
                }
                ctx.fireChannelRead(msg); return
            }
            try {
                val r = rest.handle(msg)
                val res = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(r.status), Unpooled.wrappedBuffer(r.body))
                res.headers().set(HttpHeaderNames.CONTENT_TYPE, r.contentType)
                r.headers.forEach { (k, v) -> res.headers().add(k, v) }
                HttpUtil.setContentLength(res, r.body.size.toLong())
                val keepAlive = HttpUtil.isKeepAlive(msg)
                if (keepAlive) HttpUtil.setKeepAlive(res, true)
                val f = ctx.writeAndFlush(res)
                if (!keepAlive) f.addListener(ChannelFutureListener.CLOSE)
            } finally {
                msg.release()
            }
        }
    }
}
