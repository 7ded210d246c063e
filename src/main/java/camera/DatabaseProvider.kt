/*
 * Function object used as a factory: each invoke builds a new SetFlagLambda from the one shared
 * config plus the given observer and texture helper, either of which may be null.
 */
package camera

import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper

/**
 * The camera source factory CameraSourceController takes: builds a capture bridge for an observer
 * and texture helper from the shared camera dependencies.
 */
class DatabaseProvider(
    private val config: CameraSourceConfig,
) : (CapturerObserver?, SurfaceTextureHelper?) -> SetFlagLambda {
    override fun invoke(observer: CapturerObserver?, helper: SurfaceTextureHelper?): SetFlagLambda =
        SetFlagLambda(config, observer, helper)
}
