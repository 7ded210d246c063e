package app.ui.util

import android.view.View

/** [setEnabledWithAlpha] under the name the whiteboard controls call it by. */
fun View.enabledWithAlpha(enabled: Boolean) = setEnabledWithAlpha(enabled)
