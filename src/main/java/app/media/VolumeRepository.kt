/*
 * Exposes the device's music and voice-call volumes as flows and lets callers set the music
 * volume. Construction registers two StreamVolumeObserver instances sharing one IO scope, each
 * replaying its latest level. observeMediaVolume and call wrap those shared flows, so every
 * collector receives levels paired with the stream maximum from this repository's audioManager.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

@AssistedRepository(clz = DeviceVolumeRepository::class)
class VolumeRepository(context: Context) : DeviceVolumeRepository {

    val audioManager = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    private val voiceVolumeFlow: MutableSharedFlow<Int>
    private val mediaVolumeFlow: MutableSharedFlow<Int>

    init {
        val repoScope = CoroutineScope(Dispatchers.IO)
        val voiceVolumeObserver = StreamVolumeObserver(
            repoScope,
            context,
            audioManager,
            AudioManager.STREAM_VOICE_CALL
        )
        val mediaVolumeObserver = StreamVolumeObserver(
            repoScope,
            context,
            audioManager,
            AudioManager.STREAM_MUSIC
        )

        voiceVolumeFlow = voiceVolumeObserver.volumeUpdates
        mediaVolumeFlow = mediaVolumeObserver.volumeUpdates
    }

    override fun setMediaVolume(value: Int) {
        // Flag 0 changes the level without showing volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }

    override fun observeMediaVolume(): MediaVolumeFlow {
        return MediaVolumeFlow(mediaVolumeFlow, this)
    }

    override fun call(): StreamVolumeFlow {
        return StreamVolumeFlow(voiceVolumeFlow, this)
    }
}
