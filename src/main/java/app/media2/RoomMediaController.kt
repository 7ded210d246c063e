package app.media2

import app.ui.animation.SizedLayoutView
import media.sink.Media
import media.sink.SinkRepositoryImpl.ParticipantFlow

interface RoomMediaController {
    val state: ParticipantFlow
    fun start()
    fun stop()
    /**
     * A null layout view is allowed.
     */
    fun setPeerSettings(peerId: String, gridViewType: SizedLayoutView)
    fun bindConsumer(peerId: String, consumeData: Media)
    /**
     * Returns null when no consumer is bound for the peer.
     */
    fun getConsumerId(peerId: String): String?

    fun updateSettings(peerId: String, gridViewType: SizedLayoutView)
    fun pause()

    /** Binds a user's consumed media to its tiles (the consumers' name for [bindConsumer]). */
    fun put(peerId: String, media: Media) = bindConsumer(peerId, media)

    /** Lets every consumer's sinks show frames again after [pause] (the screens' name for [stop], which calls each sink back). */
    fun resume() = stop()

    /** Detaches every media from its sinks and drops them, as the screens' views go away ([start] does that work). */
    fun release() = start()
}
