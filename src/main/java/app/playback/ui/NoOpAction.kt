/*
 * Shared callback that does nothing, for arguments that require an action.
 */
package app.playback.ui

object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
