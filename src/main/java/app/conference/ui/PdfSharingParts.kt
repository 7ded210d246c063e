/*
 * Aliases and read-only accessors that give the shared file page code its names for the instructor
 * PDF state. Also holds a one-shot layout listener that hands a rendered bitmap to the holder.
 */
package app.conference.ui

import android.graphics.Bitmap
import android.view.View
import app.obmerio.ObmeRioOutcome
import app.screen.UiState
import app.whiteboard.WhiteboardEntry

/** The live-shared file page's holder: the page view, its rendered bitmaps and the poll overlay. */
typealias PdfSharingHolder = PdfPageViewHolder

/** The page image's layout listener: each layout fits the page shown again (with the poll overlay). */
typealias PdfPageAdapter = ImagePreviewLayoutListener

/** The annotation drawn over the shared file, if any. */
val UiState.UiInstructorPDF.whiteboard: WhiteboardEntry? get() = whiteboardData

/** The shared file's state: opening, shown at a page, failed, or sharing switched off. */
val UiState.UiInstructorPDF.outcome: ObmeRioOutcome get() = pdf

/** Whether the page buttons show. */
val UiState.UiInstructorPDF.pageButtonsVisible: Boolean get() = controlsVisible

/**
 * The error carried by a failed outcome.
 */
val ObmeRioOutcome.Failed.cause: Throwable get() = throwable

/** Shows [bitmap] once the page image has its size, then stops listening. */
class PdfPageLayoutListener(
    private val owner: PdfSharingHolder,
    private val bitmap: Bitmap,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removing itself first makes the listener run only once, so a layout caused by showing
        // the bitmap does not call it again.
        v.removeOnLayoutChangeListener(this)
        owner.showBitmap(bitmap)
    }
}
