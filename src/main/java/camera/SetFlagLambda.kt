/*
 * Wraps a lazily built CameraSource behind an on/off function. start builds the source once, with
 * the forwarder and the texture helper current at that moment, then starts capture.
 * setCapturing(false) stops capture, and stop disposes the source so the next start builds a fresh
 * one. All three are synchronized on this object, so the source and the capturing flag change
 * together.
 */
package camera

import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFrame

/**
 * The capture bridge CameraSourceController keeps: it owns a CameraSource built from the config and
 * forwards its frames to whichever observer is set now, so the controller can retarget the observer
 * and texture helper without rebuilding the camera.
 */
class SetFlagLambda(
    private val config: CameraSourceConfig,
    var capturerObserver: CapturerObserver?,
    var surfaceTextureHelper: SurfaceTextureHelper?,
) : (Boolean) -> Unit {
    private var source: CameraSource? = null

    /** Whether the camera is capturing now, so a repeated start does not restart it. */
    private var capturing = false

    /**
     * The source always reports to this forwarder, which reads capturerObserver at each call. A
     * newly set observer therefore gets the next frame, and a null observer drops frames.
     */
    private val forwarder = object : CapturerObserver {
        override fun onCapturerStarted(success: Boolean) {
            capturerObserver?.onCapturerStarted(success)
        }

        override fun onCapturerStopped() {
            capturerObserver?.onCapturerStopped()
        }

        override fun onFrameCaptured(frame: VideoFrame) {
            capturerObserver?.onFrameCaptured(frame)
        }
    }

    /** Opens the camera on first use (with the current texture helper) and starts capturing. */
    @Synchronized
    fun start() {
        // The source is built only when none exists, and initCapturer runs once per build, before
        // the first startCapture.
        val current = source ?: CameraSource(
            config.scope,
            forwarder,
            surfaceTextureHelper,
            config.globalCameraEventHandler,
            config.systemCameraInfo,
            config.fakeFrameFactory,
        ).also {
            it.initCapturer()
            source = it
        }
        if (!capturing) {
            current.startCapture()
            capturing = true
        }
    }

    /** false stops the camera; the source then sends fake frames, so the track stays alive. */
    @Synchronized
    fun setCapturing(capturing: Boolean) {
        if (capturing) {
            start()
        } else if (this.capturing) {
            // Guarded by the flag, so a repeated false makes no second stopCapture call.
            source?.stopCapture(false)
            this.capturing = false
        }
    }

    /**
     * Calling this object with true or false is the same as calling setCapturing.
     */
    override fun invoke(value: Boolean) = setCapturing(value)

    /** Stops capture and frees the camera. */
    @Synchronized
    fun stop() {
        source?.dispose()
        source = null
        capturing = false
    }
}
