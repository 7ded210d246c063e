/*
 * Wraps a plain lambda as a VideoTileGridCallback and runs it on every onCallback call.
 */
package app.conference.ui

import app.ui.widgets.VideoTileGridCallback

class CallbackAdapter(private val callback: () -> Unit) : VideoTileGridCallback {
    override fun onCallback() {
        callback()
    }
}
