package util

import android.widget.TextView
import app.ui.util.setLinksClickable

/** Turns tappable links in the text on or off (ViewUtils' setLinksClickable). */
fun TextView.setLinksEnabled(enabled: Boolean) = setLinksClickable(this, enabled)
