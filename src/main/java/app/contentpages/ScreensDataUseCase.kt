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
import kotlin.math.roundToInt
import q5.IsHostUseCase

/**
 * The playback room's screens: the recording the room shows (what its metadata shows at the
 * clip's position), whether this user is the host, and the clip's volume on this device, mapped
 * to pages by [PlaybackStateFlow] (the playback video page always last).
 */
class ScreensDataUseCase(
    private val currentPlayback: PlaybackHostState,
    private val isHostUseCase: IsHostUseCase,
    private val deviceVolumeRepository: DeviceVolumeRepository,
) {
    /** The shared class document the recording shows at this point, if any. */
    private val classDocPage = PlaybackBelraTraPageMapper()

    operator fun invoke(): Flow<ScreensData> = PlaybackStateFlow(
        combine(
            currentPlayback.hostStateView,
            isHostUseCase(),
            deviceVolumeRepository.call(),
        ) { playback, isHost, volume ->
            val pageData = PlaybackPageDataListenContinuation(PlaybackPollData(playback, null, emptyMap()))
                .invokeSuspend()
            // The clip plays at its own share of the device's maximum; no clip reports zero, muted.
            val clip = playback?.clip
            val clipVolume = clip?.let { VideoClipVolume((volume.max * it.volume).roundToInt(), volume.max, it.muted) }
                ?: VideoClipVolume(0, volume.max, true)
            PlaybackStateFactory.FACTORY.create(
                null,
                PlaybackContentPagesUseCase.Data(
                    pageData, isHost, null, listOf(classDocPage(pageData?.metadata)), PlaybackVolumeData(clipVolume)
                ),
            )
        }
    )
}
