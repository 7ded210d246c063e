package app.classroom

import app.log.Logger2

/** Debug log line under [tag]. */
internal fun log(tag: String, message: String) = Logger2.d(tag, message)

/** Error log line under [tag] with the stack trace of [throwable]. */
internal fun logError(tag: String, throwable: Throwable) = Logger2.e(tag, Logger2.stackTraceString(throwable))
