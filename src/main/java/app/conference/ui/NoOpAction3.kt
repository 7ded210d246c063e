/*
 * A shared action that does nothing, for callers that need a () -> Unit.
 */
package app.conference.ui

object NoOpAction3 : ()->Unit{
    override fun invoke() {
        return Unit
    }

}
