package app.chat.daemon

import org.joda.time.DateTime

/** The instant as epoch milliseconds, the unit the chat and Q&A stores keep times in. */
internal fun DateTime.epochMillis(): Long = millis
