/*
 * Pairs a participant's video MediaOps with its audio MediaRoomApi.
 */
package mediasession

import app.media3.MediaOps
import app.media3.MediaRoomApi

data class ParticipantConsume(
    val video: MediaOps,
    val audio: MediaRoomApi
)
