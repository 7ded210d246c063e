/*
 * Looks up the device's first front-facing camera when constructed, using Camera2 if supported and
 * Camera1 otherwise, and keeps its capturer and formats. It also picks a capture format by pixel
 * area. As the capturer's event handler, it forwards each event to whichever eventHandler is set
 * later; CameraSource sets itself in initCapturer.
 */
package camera

import android.content.Context
import android.text.TextUtils
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerationAndroid.CaptureFormat
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer.CameraEventsHandler

class SystemCameraInfo(
  val context: Context
) : CameraEventsHandler {

  /**
   * Null when no front camera exists; selectCaptureFormat then returns null and the capturer calls
   * in CameraSource are skipped.
   */
  val capturerInfo: CapturerInfo?

  // 取第一個前置鏡頭的擷取器與其支援格式
  init {
    synchronized(this) {
      val enumerator: CameraEnumerator = if (Camera2Enumerator.isSupported(context)) {
        Camera2Enumerator(context)
      } else {
        Camera1Enumerator()
      }
      // The search stops at the first front camera, so only one capturer is created, and it
      // reports its events to this object.
      capturerInfo = enumerator.deviceNames.firstNotNullOfOrNull { name ->
        val frontName = if (enumerator.isFrontFacing(name)) name else null
        if (!TextUtils.isEmpty(frontName)) {
          val info = CapturerInfo(
            enumerator.createCapturer(name, this),
            enumerator.getSupportedFormats(name)
          )
          info
        } else {
          null
        }
      }
    }
  }

  /**
   * Orders formats by pixel count, ascending; for example, 640x480 (307200) comes before 1280x720
   * (921600).
   */
  class FormatAreaComparator : Comparator<CaptureFormat> {
    override fun compare(o1: CaptureFormat, o2: CaptureFormat): Int {
      val areaA = o1.width * o1.height
      val areaB = o2.width * o2.height
      return areaA.compareTo(areaB)
    }
  }

  /**
   * Chooses the smallest format whose width is at least 320. For example, 176x144, 640x480 and
   * 320x240 yield 320x240. If no width reaches 320, it falls back to the last entry of the
   * unsorted list, and an empty or missing list gives null.
   */
  fun selectCaptureFormat(): CaptureFormat? {
    val fmts = capturerInfo?.formats
    return (fmts?.sortedWith(FormatAreaComparator())?.firstOrNull {
        it.width >= 320
      }
      ?: fmts?.lastOrNull())
  }

  /**
   * Null until assigned; events that arrive earlier are dropped.
   */
  var eventHandler: CameraEventsHandler? = null
  override fun onCameraClosed() {
    eventHandler?.onCameraClosed()
  }

  override fun onCameraDisconnected() {
    eventHandler?.onCameraDisconnected()
  }

  override fun onCameraError(message: String?) {
    eventHandler?.onCameraError(message)
  }

  override fun onCameraFreezed(reason: String?) {
    eventHandler?.onCameraFreezed(reason)
  }

  override fun onCameraOpening(cameraId: String?) {
    eventHandler?.onCameraOpening(cameraId)
  }

  override fun onFirstFrameAvailable() {
    eventHandler?.onFirstFrameAvailable()
  }
}
