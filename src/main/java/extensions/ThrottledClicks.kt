package extensions

import android.view.View
import app.ui.util.setThrottledClickListener

/** Runs [action] on a click; clicks in quick succession count once. */
fun View.throttledClicks(action: () -> Unit) = setThrottledClickListener { action() }
