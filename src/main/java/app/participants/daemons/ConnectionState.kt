package app.participants.daemons

import app.playback2.Connection

/** [Connection.isConnected] read as a property, as the clean-up daemon reads it. */
internal val Connection.isConnected: Boolean get() = isConnected()
