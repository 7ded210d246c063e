/*
 * An insets listener that sizes two spacer views from the combined system-bar and display-cutout
 * insets.
 */
package app.conference.ui

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a screen's content clear of the system bars and the display cutout: the two spacer views
 * at the screen's edges take the size of the insets on their side. The first spacer gets the top
 * and start insets (status bar, cutout on that side), the second the bottom and end insets
 * (navigation bar, cutout on that side). The insets are passed on unchanged.
 */
class InsetsMarginApplier(
    private val startSpace: View,
    private val endSpace: View,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Asking for both inset types at once gives, on each side, the larger of the two. For
        // example, a 24 px status bar under an 80 px cutout yields a top inset of 80.
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        resize(startSpace, if (rtl) bars.right else bars.left, bars.top)
        resize(endSpace, if (rtl) bars.left else bars.right, bars.bottom)
        return insets
    }

    private fun resize(space: View, width: Int, height: Int) {
        // A spacer that has no layout params yet is left alone until the next inset pass.
        val params = space.layoutParams ?: return
        // Params are reassigned only when a size changes, since assigning them requests a new
        // layout every time.
        if (params.width != width || params.height != height) {
            params.width = width
            params.height = height
            space.layoutParams = params
        }
    }
}
