package session

/** The playback room's session messages (the class socket, meeting and user), as the coordinator holds them. */
typealias SessionRepository = app.playback.SocketNotifier
