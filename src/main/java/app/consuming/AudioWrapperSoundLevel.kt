/*
 * Reports an audio level as a FloatProvider by running ConsumerAudioLevelGetter through the
 * wrapper's performSafe with fallback 0; a null wrapper or null result also gives 0.
 */
package app.consuming

import app.media3.FloatProvider
import app.zendanex.AudioConsumerWrapper
import app.zendanex.ConsumerAudioLevelGetter

class AudioWrapperSoundLevel(private val audioWrapper: AudioConsumerWrapper?) : FloatProvider {
    override suspend fun level(): Float {
        return audioWrapper?.performSafe(
            block = ConsumerAudioLevelGetter(audioWrapper),
            fallback = 0f
        ) ?: 0f
    }
}
