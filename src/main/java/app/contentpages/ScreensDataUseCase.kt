package app.contentpages

import app.media.DeviceVolumeRepository
import app.media.events.VideoClipVolume
import app.playback.PlaybackPageDataListenContinuation
import app.playback.PlaybackPollData
import app.playback.repository.PlaybackHostState
import app.screens.ScreensData
import conference.usecases.PlaybackVolumeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import q5.IsHostUseCase

/**
 * The playback room's screens: the recording the room shows (what its metadata shows at the
 * clip's position), whether this user is the host, and the device volume, mapped to pages by
 * [PlaybackStateFlow] (the playback video page always last).
 */
class ScreensDataUseCase(
    private val currentPlayback: PlaybackHostState,
    private val isHostUseCase: IsHostUseCase,
    private val deviceVolumeRepository: DeviceVolumeRepository,
) {
    operator fun invoke(): Flow<ScreensData> = PlaybackStateFlow(
        combine(
            currentPlayback.hostStateView,
            isHostUseCase(),
            deviceVolumeRepository.call(),
        ) { playback, isHost, volume ->
            val pageData = PlaybackPageDataListenContinuation(PlaybackPollData(playback, null, emptyMap()))
                .invokeSuspend()
            val clipVolume = VideoClipVolume(volume.volume, volume.max, playback?.clip?.muted ?: false)
            PlaybackStateFactory.FACTORY.create(
                null,
                PlaybackContentPagesUseCase.Data(pageData, isHost, null, emptyList(), PlaybackVolumeData(clipVolume)),
            )
        }
    )
}
