/*
 * Callback that does nothing when invoked, for any slot expecting () -> Unit.
 */
package app.conference.ui

object NoOpAction2 : () -> Unit {

    override fun invoke() {
    }

}
