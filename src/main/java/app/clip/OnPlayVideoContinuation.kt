/*
 * A hand-written continuation that resumes VideoPlaybackHandler.onPlayVideo: invokeSuspend stores
 * the result in event, sets label's sign bit, then re-enters onPlayVideo with itself.
 */
package app.clip

import app.videoclip.ClipNotification
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnPlayVideoContinuation(
    private val daemon: VideoPlaybackHandler,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var daemonRef: VideoPlaybackHandler? = null
    var clip: ClipNotification? = null
    var event: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        event = result
        this.label = label or Integer.MIN_VALUE
        return daemon.onPlayVideo(null, this)
    }
}
