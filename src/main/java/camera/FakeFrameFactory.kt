/*
 * Builds placeholder VideoFrames by scaling WebRTC's 4x4 test image to a requested size, and
 * timestamps them through one lazily created TimestampAligner.
 */
package camera

import android.os.SystemClock
import org.webrtc.FakeFrameSource
import org.webrtc.JavaI420Buffer
import org.webrtc.TimestampAligner
import org.webrtc.VideoFrame

class FakeFrameFactory {

  object TimestampAlignerFactory : () -> TimestampAligner {
    override fun invoke(): TimestampAligner {
      return TimestampAligner()
    }
  }

  private val timestampAligner = lazy(TimestampAlignerFactory)

  /**
   * The strides of 4 for Y and 2 for U and V fit a 4x4 I420 image whose chroma planes are 2x2. The
   * wrapper is released once the scaled buffer exists, and the caller owns the returned frame,
   * which has rotation 0.
   */
  fun createFrame(width: Int, height: Int): VideoFrame {
    val i420 = JavaI420Buffer.wrap(
      4, 4,
      FakeFrameSource.TEST_FRAMES[0], 4,
      FakeFrameSource.TEST_FRAMES[1], 2,
      FakeFrameSource.TEST_FRAMES[2], 2,
      null
    )
    val buffer = i420.cropAndScale(0, 0, 4, 4, width, height)
    i420.release()
    return VideoFrame(
      buffer,
      0,
      timestampAligner.value.translateTimestamp(SystemClock.elapsedRealtimeNanos())
    )
  }
}
