/*
 * Turns each raw voice-call volume level from upstream into a VolumeEntity paired with that
 * stream's maximum, which is read from the repository's AudioManager as each value arrives. Each
 * collector of this flow starts its own collection of upstream.
 */
package app.media

import android.media.AudioManager
import audio.VolumeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamVolumeFlow(
    private val upstream: Flow<Int>,
    private val repository: VolumeRepository
) : Flow<VolumeEntity> {
    override suspend fun collect(collector: FlowCollector<VolumeEntity>) {
        upstream.collect(VolumeCollector(collector, repository))
    }

    private class VolumeCollector(
        private val downstream: FlowCollector<VolumeEntity>,
        private val repository: VolumeRepository
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            val max = repository.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            downstream.emit(VolumeEntity(value, max))
        }
    }
}
