package app.conference.ui

import android.view.View

/**
 * Listens to the PDF page image's layout: when its size changes, the page shown last is fitted
 * again, which also resizes the poll overlay.
 */
class PdfPageAdapter(private val holder: PdfPageViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return
        holder.bitmaps.lastOrNull()?.let { holder.showBitmap(it) }
    }
}
