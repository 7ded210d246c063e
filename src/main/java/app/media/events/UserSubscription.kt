package app.media.events

import avatar.Participant

/**
 * One remote user to consume: the participant, its audio stream (track) id and video track id,
 * and whether its video and its audio are wanted.
 */
data class UserSubscription(
    val user: Participant,
    val streamId: String?,
    val trackId: String?,
    val video: Boolean,
    val audio: Boolean
)
