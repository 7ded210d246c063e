package app.webrtc

/** The shared EGL context of the video renderers, under the name the class page's video holder imports. */
typealias EglContextFactory = media.sink.EglContextHolder
