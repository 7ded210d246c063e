/*
 * Combines four live sources: the hosted playback state, the host flag, the device volume and the
 * open playback module. Nothing is emitted until each source has emitted once, and any later
 * change rebuilds the whole screen set. Each rebuild derives the page data from the playback,
 * converts the clip's volume into device steps, turns an open module into a page, and passes all
 * of it to PlaybackStateFactory inside PlaybackStateFlow.
 */
package app.contentpages

import app.media.DeviceVolumeRepository
import app.media.events.VideoClipVolume
import app.playback.PlaybackPageDataListenContinuation
import app.playback.PlaybackPollData
import app.playback.repository.PlaybackHostState
import app.playback.repository.PlaybackModulesRepository
import app.presentation.SessionDataPresentationScreen
import app.screens.ScreenState
import app.screens.ScreensData
import conference.usecases.PlaybackVolumeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import playback.PlaybackModule
import kotlin.math.roundToInt
import q5.IsHostUseCase

/**
 * The playback room's screens: the recording the room shows (what its metadata shows at the
 * clip's position), whether this user is the host, the self-paced clip open, and the clip's volume on this device, mapped
 * to pages by [PlaybackStateFlow] (the playback video page always last).
 */
class ScreensDataUseCase(
    private val currentPlayback: PlaybackHostState,
    private val isHostUseCase: IsHostUseCase,
    private val deviceVolumeRepository: DeviceVolumeRepository,
    private val playbackModulesRepository: PlaybackModulesRepository,
) {
    /** The shared class document the recording shows at this point, if any. */
    private val classDocPage = PlaybackBelraTraPageMapper()

    /**
     * Each call builds a new flow, so two collectors run two independent combinations.
     */
    operator fun invoke(): Flow<ScreensData> = PlaybackStateFlow(
        combine(
            currentPlayback.hostStateView,
            isHostUseCase(),
            deviceVolumeRepository.call(),
            playbackModulesRepository.currentModule,
        ) { playback, isHost, volume, module ->
            val pageData = PlaybackPageDataListenContinuation(PlaybackPollData(playback, null, emptyMap()))
                .invokeSuspend()
            // The clip plays at its own share of the device's maximum; no clip reports zero, muted.
            val clip = playback?.clip
            // Example: a device maximum of 15 and a clip volume of 0.5 give 7.5, which roundToInt
            // makes 8; the clip's own muted flag is passed on unchanged.
            val clipVolume = clip?.let { VideoClipVolume((volume.max * it.volume).roundToInt(), volume.max, it.muted) }
                ?: VideoClipVolume(0, volume.max, true)
            // The self-paced clip or YouTube video the host opened is a page, and the room turns to it (the clip's priority).
            val modulePage = when (module) {
                is PlaybackModule.ClipModule -> ScreenState.PlaybackModuleClip(module)
                is PlaybackModule.YouTubeModule -> ScreenState.PlaybackModuleYouTube(module)
                // With no open module, both the module page and the screen to select are null.
                null -> null
            }
            // The page list always has two entries, either of which may be null: the module page
            // first, then the class document page for the current metadata. The students page is
            // always null here.
            PlaybackStateFactory.FACTORY.create(
                modulePage?.let { SessionDataPresentationScreen.VIDEO_CLIP },
                PlaybackContentPagesUseCase.Data(
                    pageData, isHost, null, listOf(modulePage, classDocPage(pageData?.metadata)), PlaybackVolumeData(clipVolume)
                ),
            )
        }
    )
}
