package app.socket2

/** [toListener] with the listener first: this listener wrapped for the given event. */
fun SuspendEmitterListener.toListener(event: SocketEvent): SocketEventListener = event.toListener(this)
