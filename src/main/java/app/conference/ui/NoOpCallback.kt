/*
 * Does nothing when invoked; passed to YoutubeCueAction where no follow-up step is wanted.
 */
package app.conference.ui

object NoOpCallback : () -> Unit {

    override fun invoke() {
    }

}
