/*
 * A shared no-argument callback object whose invocation does nothing at all.
 */
package app.playback.ui

internal object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
