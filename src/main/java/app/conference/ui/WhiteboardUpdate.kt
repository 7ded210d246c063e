/*
 * Binds whiteboard data into the board's views on each call. With data, it shows the web view and
 * controls, lays the web view over any background bitmap and wires the zoom buttons. Only when the
 * board id differs from the one the web view holds does it reload the board page and rewire every
 * mode button. With null data, it hides the board, shows the separate whiteboard view if there is
 * one, and cancels the web view's pending load. The current board lives on the web view, so
 * rebinding the same board keeps its page.
 */
package app.conference.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.ClickDispatcherDelete
import clicks.NoteClickHandler
import clicks.OpenLinkDrawing
import clicks.OpenLinkZoomClick
import com.brilaro.student.databinding.WhiteaboardZoomControlsBinding
import com.brilaro.student.databinding.WhiteboardControlsBinding
import com.brilaro.student.views.TouchableWebView
import com.brilaro.students.R
import app.ui.util.ViewUtils
import app.listeners.NavClickListener
import panels.ReactionFigureClick
import app.whiteboard.WhiteboardEntry

/**
 * Shows and configures the whiteboard when data is present; otherwise hides it and stops any load
 * in progress.
 */
fun updateWhiteboard(
    whiteboardView: View?,
    whiteboard: WhiteboardEntry?,
    webView: TouchableWebView,
    backgroundImage: ImageView?,
    binding: WhiteboardControlsBinding,
    zoomControls: WhiteaboardZoomControlsBinding?,
): Unit {
    // Never assigned on the data path, which returns early. The null path sets it to null, so the
    // check below always holds there.
    val unit: Unit?
    val controlsRoot: View = binding.root
    if (whiteboard != null) {
        // Set on every bind, which undoes the GONE left by an earlier null bind.
        webView.setVisibility(View.VISIBLE)
        controlsRoot.setVisibility(View.VISIBLE)
        // Touches on the web view are blocked whenever a separate whiteboard view exists.
        webView.blockTouches = whiteboardView != null
        val value = whiteboard.content
        // The background image is shown only when the content carries a bitmap, and hidden
        // otherwise.
        backgroundImage?.setVisibility(if (value.background != null) 0 else 8)
        // A null bitmap here clears any image left from an earlier board.
        backgroundImage?.setImageBitmap(value.background)
        // With a background, the web view is pinned on all four sides to the background image so
        // strokes line up with it.
        if (value.background != null) {
            whiteboardView?.setVisibility(View.GONE)
            // Constrain the web view to the background image
            val aVar = webView.getLayoutParams() as ConstraintLayout.LayoutParams
            aVar.topToTop = R.id.whiteboardBackground
            aVar.bottomToBottom = R.id.whiteboardBackground
            aVar.startToStart = R.id.whiteboardBackground
            aVar.endToEnd = R.id.whiteboardBackground
            // -1 clears the other two constraint anchors so only the background ones apply.
            aVar.endToStart = -1
            aVar.bottomToTop = -1
            // The edited params are set back so the new constraints take effect.
            webView.setLayoutParams(aVar)
        } else {
            whiteboardView?.setVisibility(View.VISIBLE)
        }
        val bitmap: Bitmap? = value.background
        // The dimensions stay null when there is no background.
        val valueOf = bitmap?.getWidth()
        val valueOf2 = bitmap?.getHeight()
        // The control bindings must be set before the zoom listeners below, which read them back
        // from the web view.
        webView.controlsBinding = binding
        webView.zoomControlsBinding = zoomControls
        val zoomControlsContainer = zoomControls
        // Any zoom view may be absent from its layout, hence the null checks. Unlike the mode
        // buttons below, these three are rewired on every bind with data.
        if (zoomControlsContainer != null) {
            // A tap on zoomIn launches zoomReset.
            val zoomIn: TextView? = zoomControlsContainer.zoomIn
            if (zoomIn != null) {
                ViewUtils.setClickListener(
                    zoomIn,
                    WhiteboardZoomResetClickListener(webView, 7)
                )
            }
        }
        val zoomControlsContainer2 = webView.zoomControlsBinding
        if (zoomControlsContainer2 != null) {
            val zoomOut: ImageView? = zoomControlsContainer2.zoomOut
            if (zoomOut != null) {
                ViewUtils.setClickListener(
                    zoomOut,
                    OpenLinkZoomClick(webView, 3)
                )
            }
        }
        val zoomControlsContainer3 = webView.zoomControlsBinding
        if (zoomControlsContainer3 != null) {
            // A tap on drawingHide launches zoomMinus.
            val drawingHide: ImageView? = zoomControlsContainer3.drawingHide
            if (drawingHide != null) {
                ViewUtils.setClickListener(
                    drawingHide,
                    WhiteboardZoomMinusClickListener(webView, 2)
                )
            }
        }
        // Reloads only when the whiteboard id changes; rebinding the same board keeps its page and
        // listeners.
        if (webView.whiteboard?.id != value.id) {
            // The blank page clears the old board before the background size is set and the board
            // page is loaded.
            webView.loadUrl("about:blank")
            // If the web view holds no board yet, any non-null id counts as new and the page
            // loads. Example: a 1280×720 background stores 1280 and 720; with no bitmap, both are
            // null.
            webView.backgroundWidth = valueOf
            webView.backgroundHeight = valueOf2
            webView.loadUrl("file:///android_asset/whiteboard.html")
            // The board and its settings are stored after loadUrl is called but before the page
            // can finish loading, so they are in place when it does.
            webView.whiteboard = value
            // Board settings are taken only with a new id, so later binds with the same id keep
            // the settings stored here.
            webView.boardSettings = TouchableWebView.BoardSettings(value.settings)
            // The nine mode buttons are wired only here, with the new board, each to a listener
            // holding this web view.
            val frameLayout: FrameLayout = binding.modeUndo
            ViewUtils.setClickListener(
                frameLayout,
                WhiteboardUndoClickListener(webView, 5)
            )
            val frameLayout2: FrameLayout = binding.modeDrawing
            ViewUtils.setClickListener(
                frameLayout2, OpenLinkDrawing(1, webView, binding)
            )
            val frameLayout3: FrameLayout = binding.modeSelection
            ViewUtils.setClickListener(
                frameLayout3,
                WhiteboardSelectionClickListener(webView, 5)
            )
            val frameLayout4: FrameLayout = binding.modePan
            ViewUtils.setClickListener(
                frameLayout4,
                NavClickListener(webView, 5)
            )
            val frameLayout5: FrameLayout = binding.modeHighlight
            ViewUtils.setClickListener(
                frameLayout5,
                ChatMessageListener(webView, 4)
            )
            val frameLayout6: FrameLayout = binding.modeFigure
            ViewUtils.setClickListener(
                frameLayout6,
                ReactionFigureClick(4, webView, binding)
            )
            val frameLayout7: FrameLayout = binding.modeText
            ViewUtils.setClickListener(
                frameLayout7, WhiteboardTextClickListener(webView, 1)
            )
            val frameLayout8: FrameLayout = binding.modeDelete
            ViewUtils.setClickListener(
                frameLayout8,
                ClickDispatcherDelete(webView, 7)
            )
            val frameLayout9: FrameLayout = binding.modeNote
            ViewUtils.setClickListener(
                frameLayout9,
                NoteClickHandler(webView, 4)
            )
            // An empty JSON array resets the selection for the new board.
            webView.onObjectsSelected("[]")
        }
        // An early return keeps the hide branch below for null whiteboard data only.
        return
    } else {
        // Null data lands here and falls through to the hide steps.
        unit = null
    }
    // Cancels the pending load job and stops loading so a hidden board does not keep running.
    if (unit == null) {
        // The bitmap is cleared as well as hidden, so the view no longer holds the old background.
        backgroundImage?.setVisibility(View.GONE)
        backgroundImage?.setImageBitmap(null)
        webView.setVisibility(View.GONE)
        // The separate whiteboard view, if any, takes the board's place.
        whiteboardView?.setVisibility(View.VISIBLE)
        controlsRoot.setVisibility(View.GONE)
        val job = webView.loadJob
        // The field is cleared so a later bind finds no stale job.
        job?.cancel()
        webView.loadJob = null
        // The board page and webView.whiteboard are left in place, so binding the same id again
        // later does not reload the page.
        webView.stopLoading()
    }

}
