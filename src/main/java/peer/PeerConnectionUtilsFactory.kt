/*
 * Supplies local audio and video tracks and peer-connection options by lazily building one
 * PeerConnectionFactory and one PeerConnectionUtils on it, each kept in a DisposableLazy with a
 * disposer attached. Track getters lock on the utils object, the same monitor its builders and
 * SourceReleaser hold, and build a source only while its field is null. setMuted switches the
 * video processor and the camera capture bridge, and awaitResult releases the lifecycle listeners
 * on the main thread.
 */
package peer

import android.content.Context
import android.os.Build
import app.log.Logger2
import app.debugui.ControlsState
import app.imaging.BackgroundController
import app.media2.MediaTrackSource
import camera.CameraSourceController
import codec.CompositeVideoDecoderFactory
import codec.CompositeVideoEncoderFactory
import com.google.mlkit.vision.segmentation.Segmenter
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.DisposableLazy
import me.LifecycleProvider
import org.zendanex.droid.PeerConnection
import org.webrtc.AudioTrack
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback

@AssistedRepository(clz = MediaTrackSource::class)
class PeerConnectionUtilsFactory(
    private val context: Context,
    private val scope: CoroutineScope,
    private val backgroundImageReplacer: BackgroundController,
    private val surfaceTextureFactory: SurfaceTextureFactory,
    private val imageSegmenter: Segmenter,
    private val cameraCapturer: CameraSourceController,
) : MediaTrackSource, LifecycleProvider {
    override val lifecycleCallbacks = ControlsState()

    private val factoryHolder = DisposableLazy {
        // Locks on this object, the same monitor as createAudioDeviceModule2, which runs inside
        // this block; reentrant locking keeps that nested call from blocking.
        synchronized(this@PeerConnectionUtilsFactory) {
            PeerConnectionFactory.builder()
                .setOptions(
                    PeerConnectionFactory.Options().apply {
                        // The factory is built with WebRTC's network monitor turned off.
                        disableNetworkMonitor = true
                    },
                )
                .setAudioDeviceModule(
                    createAudioDeviceModule2(context),
                )
                .setVideoEncoderFactory(
                    CompositeVideoEncoderFactory(),
                )
                .setVideoDecoderFactory(
                    CompositeVideoDecoderFactory(),
                )
                .createPeerConnectionFactory()
        }
    }.apply {
        // The attached disposer calls dispose() on the built factory.
        onDispose = FactoryDisposer
    }

    private val utilsHolder = DisposableLazy {
        Logger2.d("PeerConnectionUtils") { "Create" }
        // Reading factory here makes the factory holder build before the utils.
        PeerConnectionUtils(
            scope = scope,
            surfaceTextureFactory = surfaceTextureFactory,
            peerConnectionFactory = factory,
            backgroundImageReplacer = backgroundImageReplacer,
            imageSegmenter = imageSegmenter,
            cameraCapturer = cameraCapturer,
        )
    }.apply {
        onDispose = SourceReleaser
    }

    private val factory by factoryHolder
    private val utils by utilsHolder

    /**
     * Each read builds new Options with an RTCConfiguration whose ICE server list is empty, and
     * builds the factory first if it does not exist yet.
     */
    override val options: PeerConnection.Options
        get() = PeerConnection.Options().apply {
            setRTCConfig(
                org.webrtc.PeerConnection.RTCConfiguration(
                    emptyList(),
                ),
            )
            setFactory(factory)
        }

    /**
     * Each read makes a new AudioTrack with id mic; all of them share the single audio source.
     */
    override val audioTrack: AudioTrack
        get() = synchronized(utils) {
            if (utils.audioSource == null) utils.createAudioSource()
            utils.peerConnectionFactory.createAudioTrack("mic", utils.audioSource)
        }

    /**
     * Each read makes a new VideoTrack with id cam on the shared video source; the first read
     * builds the whole capture pipeline.
     */
    override val videoTrack: VideoTrack
        get() = synchronized(utils) {
            if (utils.videoSource == null) utils.initVideoSource(context)
            utils.peerConnectionFactory.createVideoTrack("cam", utils.videoSource)
        }

    /**
     * Acts only when the value differs from videoEnabled. The value is stored and passed unchanged
     * to the processor's enabled flag; then, under the camera lock and only if it differs from
     * lastTorchState, true calls start() on the capture bridge and false calls
     * setCapturing(false). Example: calling setMuted(true) twice starts the bridge once.
     */
    override fun setMuted(muted: Boolean) {
        val utils = this.utils
        Logger2.e { "enableVideo $muted" }
        if (utils.videoEnabled != muted) {
            utils.videoEnabled = muted
            utils.videoProcessor?.enabled = muted
            cameraCapturer.lock.withLock {
                Logger2.e("CameraSource") { "enableVideo $muted" }
                if (cameraCapturer.lastTorchState != muted) {
                    cameraCapturer.lastTorchState = muted
                    if (muted) {
                        cameraCapturer.captureObserverBridge?.start()
                    } else {
                        cameraCapturer.captureObserverBridge?.setCapturing(false)
                    }
                }
            }
        }
    }

    /**
     * Calls release() on each entry of lifecycleCallbacks.listeners on the main dispatcher and
     * suspends until that is done.
     */
    override suspend fun awaitResult() {
        withContext(Dispatchers.Main) {
            lifecycleCallbacks.listeners.forEach { it.release() }
        }
    }

    @Synchronized
    private fun createAudioDeviceModule2(context: Context): JavaAudioDeviceModule {
        // Set audio record error callbacks.
        val audioRecordErrorCallback: AudioRecordErrorCallback =
            AudioRecordErrorLogger()

        // Set audio track error callbacks.
        val audioTrackErrorCallback: AudioTrackErrorCallback =
            AudioTrackErrorLogger()

        // The hardware echo canceler and noise suppressor are requested only on API level 29 (Q)
        // and newer; the microphone and speaker are unmuted on the new module.
        return JavaAudioDeviceModule.builder(context)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setUseHardwareAcousticEchoCanceler(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .setUseHardwareNoiseSuppressor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .createAudioDeviceModule().apply {
                this.setMicrophoneMute(false)
                this.setSpeakerMute(false)
            }
    }
}
