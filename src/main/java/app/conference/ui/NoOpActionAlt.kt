/*
 * Empty () -> Unit singleton; invoking it has no effect at all.
 */
package app.conference.ui

object NoOpActionAlt : () -> Unit {

    override fun invoke() {
    }

}
