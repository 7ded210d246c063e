/*
 * Stops and detaches the holder's player, then cancels and clears its job.
 */
package app.playback.ui

class ReleasePlayerAction(
	private val clipPlayer: ClipHolder,
) : () -> Unit {

	override fun invoke() {
		val view = clipPlayer.playerView
		view.player?.stop()
		clipPlayer.job?.cancel(null)
		clipPlayer.job = null
		view.player = null
	}

}
