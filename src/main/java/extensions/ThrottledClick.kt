/*
 * Sets click listeners that go through the shared throttling helper.
 */
package extensions

import android.view.View
import app.ui.util.setThrottledClickListener

/** A click listener that ignores repeated taps in quick succession. */
fun View.throttledClick(onClick: (View) -> Unit) = setThrottledClickListener(View.OnClickListener(onClick))

/**
 * Overload for a ready-made listener, throttled the same way.
 */
fun View.throttledClick(listener: View.OnClickListener) = setThrottledClickListener(listener)
