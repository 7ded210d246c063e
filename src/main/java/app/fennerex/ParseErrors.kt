package app.fennerex

import app.log.Logger2

/** Logs a payload that failed to parse (RoomListParser turns it into no event). */
internal fun Throwable.log() = Logger2.e(this)
