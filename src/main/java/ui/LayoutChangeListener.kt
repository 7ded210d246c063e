/*
 * Every callback, whatever the old and new bounds, passes the view to showSystemBarsForView; the
 * coordinate parameters go unused.
 */
package ui

import android.view.View
import app.ui.util.showSystemBarsForView

/**
 * Keeps the system bars shown while a dialog's content is laid out again (the dialog shows them
 * on resume and pause as well).
 */
class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        showSystemBarsForView(view)
    }
}
