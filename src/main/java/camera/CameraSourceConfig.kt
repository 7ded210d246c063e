/*
 * Bundles the dependencies that a CameraSource takes besides its observer and
 * SurfaceTextureHelper.
 */
package camera

import kotlinx.coroutines.CoroutineScope

class CameraSourceConfig(
  val systemCameraInfo: SystemCameraInfo,
  val globalCameraEventHandler: CameraErrorReporter,
  val scope: CoroutineScope,
  val fakeFrameFactory: FakeFrameFactory
)
