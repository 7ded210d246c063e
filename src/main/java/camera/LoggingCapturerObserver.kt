/*
 * Wraps a CapturerObserver: frames are forwarded to it, while start and stop notifications are
 * only logged and never reach the wrapped observer.
 */
package camera

import app.log.Logger2
import org.webrtc.CapturerObserver
import org.webrtc.VideoFrame

class LoggingCapturerObserver(
  private val observer: CapturerObserver
) : CapturerObserver {

  override fun onCapturerStarted(success: Boolean) {
    Logger2.e(TAG, fun() = "onCapturerStarted")
  }

  override fun onCapturerStopped() {
    Logger2.e(TAG, fun() = "onCapturerStopped")
  }

  override fun onFrameCaptured(frame: VideoFrame) {
    observer.onFrameCaptured(frame)
  }

  private companion object {
    val TAG = "CameraSource"
  }
}
