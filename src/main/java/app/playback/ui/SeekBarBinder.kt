/*
 * Forwards each int it receives to ReactionCountBinder.setCount.
 */
package app.playback.ui

import app.ui.controls.ReactionCountBinder

class SeekBarBinder(private val binder: ReactionCountBinder) : (Int) -> Unit {
    override fun invoke(value: Int) {
      binder.setCount(value)
    }
}
