/*
 * Runs as a no-argument callback when a YouTube page is recycled.
 */
package app.playback.ui

/**
 * A YouTube module's page left the screen: its video pauses, and the module is forgotten so the
 * next bind cues its video again.
 */
class ModuleRecycler(private val moduleHolder: YoutubeModuleHolder) : () -> Unit {
    override fun invoke() {
        // The pause waits until the player is ready.
        moduleHolder.player.whenPlayerReady { it.pause() }
        moduleHolder.currentModule = null
    }
}
