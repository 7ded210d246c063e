/*
 * Bundles the meeting connection with the class and soup connection states into one snapshot.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import app.playback2.Connection

data class Status(
        val inMeeting : Connection,
        val classConnection : ConnectionState,
        val soupConnection : ConnectionState
)
