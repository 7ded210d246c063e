package conference.usecases

/**
 * Joins the room once both sockets are open (StudentJoinedRoom, room info, initial participants and
 * session data): the [ClassConnectionRequest] under the name the class connection repository uses.
 */
typealias ClassConnectionLoader = ClassConnectionRequest
