/*
 * Holds the local WebRTC media sources for one session and builds them on demand from a given
 * PeerConnectionFactory. Audio is one AudioSource with voice-processing constraints. Video is a
 * pipeline where the camera capturer writes frames through a SurfaceTextureHelper into a
 * VideoSource whose BackgroundVideoProcessor does background replacement with the segmenter. Both
 * builders are @Synchronized on the instance, and the nullable fields mark what has not been built
 * yet.
 */
package peer

import android.content.Context
import app.imaging.BackgroundController
import app.imaging.BackgroundVideoProcessor
import app.imaging.TextureHelperHolder
import camera.CameraSourceController
import com.brilaro.utils.exceptions.CannotCreateVideoSourceException
import com.google.mlkit.vision.segmentation.Segmenter
import kotlinx.coroutines.CoroutineScope
import org.webrtc.AudioSource
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource

class PeerConnectionUtils(
    val scope: CoroutineScope,
    val surfaceTextureFactory: SurfaceTextureFactory,
    val peerConnectionFactory: PeerConnectionFactory,
    val backgroundImageReplacer: BackgroundController,
    val imageSegmenter: Segmenter,
    val cameraCapturer: CameraSourceController,
) {
    var audioSource: AudioSource? = null

    var videoSource: VideoSource? = null

    var videoProcessor: BackgroundVideoProcessor? = null

    var surfaceTextureHelper: SurfaceTextureHelper? = null

    var videoEnabled: Boolean? = null

    @Synchronized
    fun createAudioSource() {
        val mediaConstraints = MediaConstraints()
        // Create audio constraints
        mediaConstraints.optional.add(
            MediaConstraints.KeyValuePair("googEchoCancellation", "true"),
        )
        mediaConstraints.optional.add(
            MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"),
        )
        mediaConstraints.optional.add(
            MediaConstraints.KeyValuePair("googAutoGainControl", "true"),
        )
        mediaConstraints.optional.add(
            MediaConstraints.KeyValuePair("googNoiseSuppression", "true"),
        )
        mediaConstraints.optional.add(
            MediaConstraints.KeyValuePair("googHighpassFilter", "true"),
        )

        // Each call replaces audioSource; the audioTrack getter calls this only while the field is
        // null.
        audioSource = peerConnectionFactory.createAudioSource(mediaConstraints)
    }

    /**
     * Reuses an existing SurfaceTextureHelper, otherwise creates one on a thread named
     * CaptureThread with the shared EGL base context, and throws CannotCreateVideoSourceException
     * if creation returns null.
     */
    @Synchronized
    fun initVideoSource(context: Context) {
        // Creates a complete video pipeline with transformations
        // and initializes the initial capturer.

        val localSurfaceTextureHelper = surfaceTextureHelper
            ?: SurfaceTextureHelper.create(
                "CaptureThread",
                surfaceTextureFactory.eglContextFactory.eglBaseContext,
            )
            ?: throw CannotCreateVideoSourceException("Cannot create SurfaceTextureHelper")

        surfaceTextureHelper = localSurfaceTextureHelper

        // Create a video source.
        videoSource = peerConnectionFactory.createVideoSource(false)

        // The processor is handed the same helper that the camera captures into.
        videoProcessor = BackgroundVideoProcessor(
            context,
            imageSegmenter,
            backgroundImageReplacer,
            TextureHelperHolder(localSurfaceTextureHelper),
            scope,
        )

        // Set the video processor for the VideoSource.

        videoSource?.setVideoProcessor(videoProcessor)

        // Capture starts only after the processor is attached, so frames reach the source's
        // capturerObserver with the processor already in place.
        cameraCapturer.startCapture(
            localSurfaceTextureHelper,
            videoSource?.capturerObserver,
        )

        // Null matches neither true nor false, so the next setMuted call always applies its value
        // whatever it passes.
        videoEnabled = null
    }
}
