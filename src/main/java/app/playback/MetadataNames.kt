package app.playback

import playback.PlaybackMetadata

/** What the recording's metadata shows at this time (ms). */
internal fun PlaybackMetadata.findAt(timeMs: Long) = metadataAt(timeMs)

/** The room's socket messages, as the playback whiteboard daemon sends the whiteboard on/off through them. */
typealias WhiteboardSocketUseCase = SocketNotifier
