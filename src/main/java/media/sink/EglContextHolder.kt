/*
 * Creates one EGL base on construction and exposes its shared context.
 */
package media.sink

import org.webrtc.EglBase

class EglContextHolder {

    val eglBase: EglBase = EglBase.create()
    val eglBaseContext: EglBase.Context = eglBase.eglBaseContext
}
