package avatar

import app.dalbeto.HandState
import reaction.Reaction

/**
 * What the current user's own controls show: hand, camera, microphone, avatar and reaction.
 */
data class CurrentUserSettings(
    val userId: String,
    val handState: HandState,
    val cameraState: CameraState,
    val micState: MicState,
    val avatar: UserAvatarInfo,
    val reaction: Reaction?
)
