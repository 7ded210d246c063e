/*
 * Aliases two use cases under the playback view model's names, and adds a getAvatar that passes a
 * null participant id.
 */
package app.participants2

/** The playback view model's names for the current user's microphone and camera use cases. */
typealias MicrophoneStateUseCase = UpdateMicrophoneStateUseCase

typealias StreamUseCase = UpdateCameraStateUseCase

/** The avatar of a user known only by id (no participant id). */
fun UserAvatarUseCase.getAvatar(email: String) = getAvatar(email, null)
