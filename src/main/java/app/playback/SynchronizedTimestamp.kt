package app.playback

import app.storage.AppPreferences

/** The time the playback messages are stamped with (sentAt / realTime). */
fun AppPreferences.getSynchronizedTimestamp(): Long = currentTimeMillis()
