package tordador.state

import app.playback2.Connection

/** Whether the class connection is up (TordaDorDaemon reads it as a property). */
internal val Connection.isConnected: Boolean
    get() = isConnected()

/**
 * Drops what the display data keeps of a participant. The display data here reads name and
 * picture from the participant data on every call and keeps nothing, so there is nothing to drop.
 */
internal fun avatar.ParticipantDisplayData.reset() = Unit
