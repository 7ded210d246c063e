package app.media.events

import avatar.TrackId

/**
 * Media socket "newPublisher": a stream [id] began publishing, with the audio and/or video track
 * keys it carries.
 */
data class NewPublisherEvent(
    val id: String,
    val trackId: TrackId,
) {
    /** [id] under the name the media events daemon reads it by. */
    val streamId: String get() = id

    /** [trackId] under the name the media events daemon reads it by. */
    val track: TrackId get() = trackId
}
