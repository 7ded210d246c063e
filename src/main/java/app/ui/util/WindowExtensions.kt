package app.ui.util

import android.view.Window

/** [showSystemBarsForWindow] with the window as receiver, as the playback info dialog calls it. */
fun Window.showSystemBarsForWindow() = showSystemBarsForWindow(this)
