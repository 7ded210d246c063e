package app.poll

import app.download.ServerConnectionRepository
import app.network.api.PlaybackApi2

/** The poll and quiz repositories' socket holder: [SocketSession]. */
typealias ChatParticipantsUseCase = SocketSession

/** The connection's socket client, for plain emits of an event with its payload. */
val ServerConnectionRepository.client: PlaybackApi2 get() = socket
