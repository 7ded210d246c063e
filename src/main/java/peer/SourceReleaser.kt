/*
 * Tears down everything a PeerConnectionUtils built while holding its monitor, so no track getter
 * can rebuild a source midway. The camera bridge is stopped and dropped under the camera lock
 * before the sources it feeds are disposed.
 */
package peer

import app.log.Logger2
import kotlin.concurrent.withLock

internal object SourceReleaser : (PeerConnectionUtils) -> Unit {
    override fun invoke(value: PeerConnectionUtils) {
        Logger2.d("PeerConnectionUtils") { "Destroy" }
        synchronized(value) {
            value.cameraCapturer.lock.withLock {
                // Null matches neither boolean, so the next setMuted comparison always acts.
                value.cameraCapturer.lastTorchState = null
                value.cameraCapturer.captureObserverBridge?.stop()
                value.cameraCapturer.captureObserverBridge = null
            }

            value.videoSource?.dispose()
            // Nulling after dispose lets the getters' null checks build fresh sources.
            value.videoSource = null
            value.audioSource?.dispose()
            value.audioSource = null
            value.videoProcessor?.apply {
                segmenter?.dispose()
                segmenter = null
            }
            value.videoProcessor = null
            value.surfaceTextureHelper?.dispose()
            value.surfaceTextureHelper = null
        }
    }
}
