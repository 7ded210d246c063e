/*
 * Reads a view's measured size through a weak reference, so holding it does not keep the view
 * alive. A collected view reads as 0 by 0 and logs an error. Equality and hash use the current
 * sizes, so they can change as the view is re-measured.
 */
package app.ui.animation

import android.view.View
import app.log.Logger2
import app.debugui.WeakReferenceDelegate
import java.lang.ref.WeakReference

class WeakViewSize(view: View) : ViewDimensions {
    private val viewRef = WeakReferenceDelegate<View>()
    private val view by viewRef

    init {
        viewRef.reference = WeakReference(view)
    }

    /**
     * The also binds to the 0, so the error is logged only when the view is gone.
     */
    override val width: Int get() = view?.measuredWidth ?: 0.also { Logger2.e(IllegalStateException("View leaked")) }

    override val height: Int get() = view?.measuredHeight ?: 0.also { Logger2.e(IllegalStateException("View leaked")) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any ViewDimensions with the same width and height counts as equal.
        if (other !is ViewDimensions) return false

        if (this.width != other.width) return false
        if (this.height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "ViewSize(width=$width, height=$height)"
    }

}
