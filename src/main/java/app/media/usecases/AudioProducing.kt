/*
 * Holds one microphone audio track and the producer that sends it over a send transport, and
 * reports the microphone's audio level as a FloatProvider. produce and startProducing run
 * initAudio, which gets the track once under the mutex, applies the enabled flag and creates the
 * producer once a transport is given. produce then registers this object in
 * soundLevelRepository.analyzers under the current user's id. pause, resume and setAudioOn change
 * only the producer's state and whether the track is enabled. stopProducing unregisters, closes
 * and disposes everything and resets the state, so a later initAudio starts from scratch.
 */
package app.media.usecases

import android.util.Log
import app.audio.PermissionsRepository
import app.log.Logger2
import app.media2.MediaTrackSource
import app.media2.getAudioTrack
import app.media2.SoundLevelRepository
import app.media3.FloatProvider
import app.zendanex.AudioProducerWrapper
import app.zendanex.ProducerAudioLevelGetter
import app.zendanex.ProducerCloseAction
import app.zendanex.ProducerListener
import app.zendanex.ProducerPauseAction
import app.zendanex.ProducerResumeAction
import app.zendanex.SendTransportHolder
import platform.PlatformInfo
import json.buildJsonObject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.zendanex.droid.Producer
import org.webrtc.AudioTrack

class AudioProducing(
    private val peerConnectionUtilsFactory: MediaTrackSource,
    private val systemPermissionsUseCase: PermissionsRepository,
    private val user: PlatformInfo,
    private val soundLevelRepository: SoundLevelRepository,
) : FloatProvider {

    /**
     * Stays null until initAudio gets a transport and creation succeeds; stopProducing sets it
     * back to null.
     */
    private var micProducer: AudioProducerWrapper? = null

    private var audioTrack: AudioTrack? = null
    /**
     * The last requested on or off state. level reports 0 while it is false, and resume enables
     * the track again only if it is true.
     */
    private var micEnabled = false

    /**
     * Makes initAudio, setAudioOn and stopProducing run one at a time, so the track and producer
     * are not created and torn down at once.
     */
    private val mutex = Mutex()

    override suspend fun level(): Float {
        return if (micEnabled) {
            // Returns 0 when the microphone is off or there is no producer; otherwise performSafe
            // reads the level and falls back to 0f.
            micProducer?.let { it.performSafe(ProducerAudioLevelGetter(it), 0f) } ?: 0f
        } else 0f
    }

    suspend fun initAudio(
        sendTransport: SendTransportHolder?,
        publishId: String?,
        enabled: Boolean,
    ) {
        // Without permission nothing is created, but produce still registers this object, whose
        // level then stays 0.
        if (!systemPermissionsUseCase.hasMicrophonePermission()) return
        mutex.withLock {
            if (Logger2.level <= Log.DEBUG) {
                val logTag = Logger2.target()
                Logger2.format(logTag.method, "$audioTrack $micProducer")?.let {
                    Logger2.d(logTag.tag, it)
                }
            }
            // The track is made once and reused; later calls only toggle whether it is enabled.
            if (audioTrack == null) {
                audioTrack = peerConnectionUtilsFactory.getAudioTrack()
            }
            micEnabled = enabled
            audioTrack?.setEnabled(enabled)

            // A call with a null transport only prepares the track; a later call that has a
            // transport creates the producer.
            if (micProducer == null && sendTransport != null) {
                // withLock is inline, so this return leaves initAudio, and withLock releases the
                // lock.
                val track = audioTrack ?: return
                // createProducer returns null on failure, so micProducer stays null and the next
                // call with a transport tries again.
                micProducer = createProducer(
                    sendTransport,
                    publishId,
                    track
                )?.let(::AudioProducerWrapper)

                if (micProducer == null) {
                    if (Logger2.level <= Log.VERBOSE) {
                        val logTag = Logger2.target()
                        Logger2.format(
                            logTag.method,
                            "Can't create micProducer. sendTransport = $sendTransport"
                        )?.let { Logger2.v(logTag.tag, it) }
                    }
                } else {
                    if (Logger2.level <= Log.DEBUG) {
                        val logTag = Logger2.target()
                        Logger2.format(logTag.method, "Created producer audio")?.let {
                            Logger2.d(logTag.tag, it)
                        }
                    }
                }
            }
        }
    }

    suspend fun pause() {
        // micEnabled is left unchanged, so resume can bring back the state from before the pause.
        micProducer?.let { it.performSafe(ProducerPauseAction(it), Unit) }
        audioTrack?.setEnabled(false)
    }

    suspend fun produce(
        sendTransport: SendTransportHolder?,
        publishId: String?,
        enabled: Boolean,
    ) {
        this.initAudio(
            sendTransport,
            publishId,
            enabled,
        )

        val micVolumeAnalyzer = this
        // Makes this instance the level source for the current user's id.
        soundLevelRepository.analyzers[user.userId()] = micVolumeAnalyzer
    }


    suspend fun resume() {
        micProducer?.let { it.performSafe(ProducerResumeAction(it), Unit) }
        audioTrack?.setEnabled(micEnabled)
    }

    suspend fun setAudioOn(enabled: Boolean) {
        mutex.withLock {
            // Only the track is switched; the producer keeps running.
            micEnabled = enabled
            audioTrack?.setEnabled(enabled)
        }
    }

    suspend fun stopProducing() {
        mutex.withLock {
            // Unregistering first stops level readers from reaching this object during teardown.
            soundLevelRepository.analyzers.remove(user.userId())
            audioTrack?.setEnabled(false)
            // The producer is closed before the track it sends is disposed.
            micProducer?.let { it.performSafe(ProducerCloseAction(it), Unit) }
            // Clearing the fields lets a later initAudio build a new track and producer.
            micProducer = null
            audioTrack?.dispose()
            audioTrack = null
            micEnabled = false
        }
    }

    /** [produce] under the name the producing repository starts the microphone with. */
    suspend fun startProducing(sendTransport: SendTransportHolder?, publishId: String?, enabled: Boolean) =
        produce(sendTransport, publishId, enabled)

    companion object {
        // Puts publishId into a JSON string as appData and asks the transport to produce the
        // track. Any Throwable is logged at error level and turned into null.
        fun createProducer(
            sendTransport: SendTransportHolder,
            id: String?,
            track: AudioTrack?,
        ): Producer? {
            try {
                val appData = buildJsonObject { put("publishId", id) }.toString()
                val listener = ProducerListener()
                return sendTransport.transport.produce(
                    listener,
                    track,
                    null,
                    null,
                    appData
                )
            } catch (e: Throwable) {
                if (Logger2.level <= Log.ERROR) {
                    val logTag = Logger2.target()
                    Logger2.format(logTag.method, Logger2.stackTraceString(e))?.let {
                        Logger2.e(logTag.tag, it)
                    }
                }
                return null
            }
        }
    }

}
