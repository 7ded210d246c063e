/*
 * A zero-argument action that does nothing when invoked.
 */
package app.chat.ui

object NoOpAction: Function0<Unit> {
    override fun invoke() {}
}
