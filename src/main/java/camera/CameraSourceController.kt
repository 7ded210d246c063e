/*
 * Starts camera capture while holding one lock. The first call builds a bridge through the factory
 * and starts it. Each later call keeps that bridge and only gives it the new observer and texture
 * helper.
 */
package camera

import app.log.Logger2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper

class CameraSourceController(private val cameraSourceFactory: DatabaseProvider) {
    internal var captureObserverBridge: SetFlagLambda? = null

    internal val lock = ReentrantLock()

    internal var lastTorchState: Boolean? = null

    fun startCapture(
        surfaceTextureHelper: SurfaceTextureHelper?,
        capturerObserver: CapturerObserver?,
    ) = lock.withLock {
        // Cleared on every start, including calls that reuse the existing bridge.
        lastTorchState = null

        if (captureObserverBridge == null) {
            captureObserverBridge = cameraSourceFactory.invoke(capturerObserver, surfaceTextureHelper).apply {
                start()
            }
            // Reported only when a new bridge is built, and skipped when the observer is null.
            capturerObserver?.onCapturerStarted(true)
            Logger2.d("CameraSource", "init capture observer $capturerObserver")
        } else {
            Logger2.d("CameraSource", "update capture observer $capturerObserver")
            captureObserverBridge?.capturerObserver = capturerObserver
            captureObserverBridge?.surfaceTextureHelper = surfaceTextureHelper
        }

    }
}
