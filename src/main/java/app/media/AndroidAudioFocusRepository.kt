/*
 * Holds a transient voice-call audio focus request and mirrors focus into focusState. The system
 * listener reports gains and losses, which are applied inside scope.launch, while requestFocus and
 * abandonFocus set the flow directly after calling AudioManager. requestFocusSuspending simply
 * delegates to requestFocus.
 */
package app.media

import app.log.Logger2 as ETLogger
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AssistedRepository(AudioFocusRepository::class)
class AndroidAudioFocusRepository(
    private val audioManager: AudioManager,
    private val scope : CoroutineScope
) : AudioFocusRepository {
    /**
     * Starts false, meaning focus is not held until a request or a gain callback sets it.
     */
    override val focusState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Built once and reused, so abandonAudioFocusRequest receives the same request object that
     * requestAudioFocus was given, which AudioManager needs in order to match them.
     */
    private val audioFocusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener { focusChangeValue ->
                // Focus changes are applied on the repository's scope
                scope.launch {
                    ETLogger.d { "New focus value $focusChangeValue" }
                    // Every listed gain variant maps to true and every listed loss variant to
                    // false; any other value leaves focusState unchanged.
                    when (focusChangeValue) {
                        AudioManager.AUDIOFOCUS_GAIN -> focusState.value = true
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> focusState.value = true
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> focusState.value = true
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> focusState.value = true
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> focusState.value = false
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> focusState.value = false
                        AudioManager.AUDIOFOCUS_LOSS -> focusState.value = false
                    }
                }
            }
            .build()

    override suspend fun requestFocus() {
        // The returned grant result is only logged; it does not decide the value set below.
        val focusResult = audioManager.requestAudioFocus(audioFocusRequest)

        ETLogger.d { "New focus value $focusResult" }
        focusState.value = true
    }

    override suspend fun requestFocusSuspending() {
        requestFocus()
    }

    override suspend fun abandonFocus() {
        audioManager.abandonAudioFocusRequest(audioFocusRequest)
        focusState.value = true
    }

}
