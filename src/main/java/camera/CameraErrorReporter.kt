/*
 * Publishes the camera error state into the holder's shared state: an error message is written as
 * given, while a disconnect or a camera opening clears it to null, and the other events change
 * nothing.
 */
package camera

import app.media2.AudioStateHolder
import kotlinx.coroutines.flow.update
import org.webrtc.CameraVideoCapturer.CameraEventsHandler

/**
 * 相機事件處理常式
 * @param cameraErrorRepository 如果該值為null， 表示無錯誤發生， 如果不為null 表示有錯誤要處理
 */
class CameraErrorReporter(
  val cameraErrorRepository: AudioStateHolder
) : CameraEventsHandler {
  override fun onCameraClosed() {
  }

  override fun onCameraDisconnected() {
    cameraErrorRepository.state.update { null }
  }

  /**
   * Callers also pass null here to clear the error, as CameraSource does before each start, stop
   * and dispose and after the first real frame.
   */
  override fun onCameraError(message: String?) {
    cameraErrorRepository.state.update { message }
  }

  override fun onCameraFreezed(reason: String?) {
  }

  override fun onCameraOpening(cameraId: String?) {
    cameraErrorRepository.state.update { null }
  }

  override fun onFirstFrameAvailable() {
  }
}
