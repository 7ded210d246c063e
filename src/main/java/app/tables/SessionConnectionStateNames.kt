package app.tables

import session.repositories.SessionConnectionState

/** SeatingArrangementDaemon reads the connection check as a property. */
internal val SessionConnectionState.isConnected: Boolean get() = isConnected()
