/*
 * Adapts a plain callback to SingleTapListener: each single tap runs the given lambda and nothing
 * more.
 */
package app.conference.ui

import app.ui.widgets.SingleTapListener

/** Runs the whiteboard page's tap callback on a tap in pan mode. */
class WhiteboardSingleTapListener(private val onTap: () -> Unit) : SingleTapListener {
    override fun onSingleTap() {
        onTap()
    }
}
