/*
 * When invoked, registers the holder's player as a YouTube listener on its player view.
 */
package app.playback.ui

class YoutubeListenerRegistrar(private val playerHolder: YoutubeModuleHolder): () -> Unit {
    override fun invoke() {
        playerHolder.playerView.addYouTubePlayerListener(playerHolder.player)
    }

}
