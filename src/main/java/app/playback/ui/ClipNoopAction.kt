package app.playback.ui

class ClipNoopAction(
	private val clipPlayer: ClipHolder,
) : () -> Unit {

	/**
	 * Bound as the delegate's callback, but this action has no work to do.
	 */
	override fun invoke() {
		// Intentionally does nothing.
	}

}
