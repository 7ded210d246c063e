package util

import app.log.Logger2
import app.log.TagAndName

/** The calling class's log tag and the calling method (see [Logger2.target]). */
fun callerTagAndName(): TagAndName = Logger2.target()

/** A log line for [method] with [message] (see [Logger2.format]); null when there is nothing to log. */
fun formatMessage(method: String, message: String): String? = Logger2.format(method, message)
