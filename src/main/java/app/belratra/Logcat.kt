package app.belratra

import app.log.Logger2

/** A verbose log line, built only when verbose logging is on. */
internal fun logcatv(message: () -> String?) = Logger2.v(message)
