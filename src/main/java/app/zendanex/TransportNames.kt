package app.zendanex

import app.media2.SessionApi
import mediasession.ObjectAsStringEntity

// The names the transport code reads the media server's answers and the tokens repository under.

/** The JSON text of an ICE / DTLS parameter set. */
internal val ObjectAsStringEntity.value: String get() = content

/** The consumer's RTP parameters as JSON text. */
internal val ObjectAsStringEntity.rtpParametersDump: String get() = content

/** The publish token for the user's own streams ([peerId]) in the room ([roomDisplayName]). */
internal suspend fun SessionApi.fetchToken(peerId: String, roomDisplayName: String): String =
    loadProducerToken(roomDisplayName, peerId)
