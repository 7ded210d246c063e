/*
 * Does nothing when invoked, for places that need a no-argument callback.
 */
package app.conference.ui

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
