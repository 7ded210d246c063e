/*
 * Pairs a camera capturer with the capture formats its device reports.
 */
package camera

import org.webrtc.CameraEnumerationAndroid.CaptureFormat
import org.webrtc.CameraVideoCapturer

data class CapturerInfo(
  val capturer: CameraVideoCapturer,
  val formats: List<CaptureFormat>
)
