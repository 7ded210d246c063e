package app.media.usecases

import app.media2.SoundLevelRepository
import participant.state.MyParticipantStateRepository
import platform.PlatformInfo

/**
 * What the speaking-time sampler reads: the local microphone's state, the sound levels (the local
 * microphone's is kept under the user's id, as AudioProducing registers it) and that id.
 */
class SubscriptionDependencies(
    val primary: MyParticipantStateRepository,
    val secondary: SoundLevelRepository,
    val tertiary: PlatformInfo,
)
