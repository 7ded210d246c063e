/*
 * Groups the playback host state, playback host repository, device volume repository and the audio
 * settings state, held as deviceMuteRepository, into one object.
 */
package conference.usecases

import app.media.DeviceVolumeRepository
import app.media.usecases.AudioSettingsState
import app.playback.repository.PlaybackHostRepository
import app.playback.repository.PlaybackHostState

class PlaybackDependencies(
    val currentPlaybackRepository: PlaybackHostState,
    val playbackHostRepository: PlaybackHostRepository,
    val deviceVolumeRepository: DeviceVolumeRepository,
    val deviceMuteRepository: AudioSettingsState,
)
