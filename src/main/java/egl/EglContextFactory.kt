package egl

/** The shared EGL context the floating window's video tiles render with. */
typealias EglContextFactory = media.sink.EglContextHolder
