/*
 * A no-argument callback whose only effect is a verbose log entry each time it runs.
 */
package app.conference.ui

import app.log.Logger2

/** The tablemates page's attach callback: notes that its tiles are on screen again. */
class TableMatesViewCallback : () -> Unit {
    override fun invoke() {
        Logger2.v { "onViewAttachedToWindow" }
    }
}
