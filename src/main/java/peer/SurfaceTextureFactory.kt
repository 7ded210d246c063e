/*
 * Carries the EGL context holder used when SurfaceTextureHelpers are created.
 */
package peer

import media.sink.EglContextHolder

class SurfaceTextureFactory(
    val eglContextFactory: EglContextHolder,
)
