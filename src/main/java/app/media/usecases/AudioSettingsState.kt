/*
 * Builds one stream of audio settings snapshots from meeting state, device volume and audio focus.
 * combineState switches the meeting flow to the latest waiting-state flow and drops repeats, then
 * joins it with the de-duplicated volume and the focus flows through AudioStateCombiner.
 */
package app.media.usecases

import app.media.AudioFocusRepository
import app.media.DeviceVolumeRepository
import app.renranex.RenraNexUseCase
import app.renranex.WaitingStateFlatMap
import app.renranex.flatMapLatest
import app.renranex.meetingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class AudioSettingsState(
    private val settings: RenraNexUseCase,
    private val deviceVolumeRepository: DeviceVolumeRepository,
    private val audioFocusRepository: AudioFocusRepository
) {
    fun combineState(): Flow<AudioSettingsSnapshot> {
        // combine emits only after all three flows have emitted once, then again on each new
        // value.
        return AudioSettingsFlow(
            combine(
                settings.currentMeetingRepository.meetingFlow()
                    .flatMapLatest(WaitingStateFlatMap(settings, null))
                    .distinctUntilChanged(),
                deviceVolumeRepository.call().distinctUntilChanged(),
                audioFocusRepository.focusFlow(),
                AudioStateCombiner
            )
        )
    }
}
