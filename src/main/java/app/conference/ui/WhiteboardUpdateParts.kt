/*
 * Maps the names used by updateWhiteboard and the whiteboard page onto the members of
 * TouchableWebView and the board types. Each accessor reads or writes the matching member directly
 * and adds no state or checks, so a write through one name is seen through the other at once.
 */
package app.conference.ui

import android.graphics.Bitmap
import app.whiteboard.WhiteboardData
import app.whiteboard.WhiteboardEntry
import com.brilaro.student.databinding.WhiteaboardZoomControlsBinding
import com.brilaro.student.databinding.WhiteboardControlsBinding
import com.brilaro.student.views.TouchableWebView
import kotlinx.coroutines.Job

/*
 * The whiteboard web view's and board's members under the names updateWhiteboard and the
 * whiteboard page's binders use.
 */

var TouchableWebView.controlsBinding: WhiteboardControlsBinding?
    get() = whiteboardControlsBinding
    set(value) {
        whiteboardControlsBinding = value
    }

var TouchableWebView.zoomControlsBinding: WhiteaboardZoomControlsBinding?
    get() = whiteboardZoomControlsBinding
    set(value) {
        // updateWhiteboard writes this and reads it straight back to wire the zoom buttons.
        whiteboardZoomControlsBinding = value
    }

/** The board the web view shows. */
var TouchableWebView.whiteboard: WhiteboardData?
    get() = data
    set(value) {
        // updateWhiteboard compares this board's id with the next one to decide whether to reload
        // the page.
        data = value
    }

/** The size of the background (a shared screen or file page) the board is drawn over. */
var TouchableWebView.backgroundWidth: Int?
    get() = imageWidth
    set(value) {
        imageWidth = value
    }

var TouchableWebView.backgroundHeight: Int?
    get() = imageHeight
    set(value) {
        imageHeight = value
    }

/** The board page's pending load. */
var TouchableWebView.loadJob: Job?
    get() = lastJob
    set(value) {
        lastJob = value
    }

/**
 * Replaces any earlier listener, since only one is kept.
 */
fun TouchableWebView.setOnFileDownloadListener(listener: (String, String) -> Unit) {
    onFileDownloadListener = listener
}

fun TouchableWebView.setSingleTapListener(listener: app.ui.widgets.SingleTapListener) {
    singleTapListener = listener
}

/** The board of a whiteboard page. */
val WhiteboardEntry.content: WhiteboardData get() = data

/** The image the board is drawn over (a shared screen or file page), if any. */
val WhiteboardData.background: Bitmap? get() = bitmap

/** The board's forbid-modifying setting (WhiteboardConnectionService keeps it in isEnabled). */
val WhiteboardData.settings: Boolean get() = isEnabled

/** The whiteboard page's bind action: shows the page's board. */
typealias WhiteboardBindAction = WhiteboardBinder

/** The whiteboard page leaves the window; the web view keeps its board for when it comes back. */
object WhiteboardDetachAction : () -> Unit {
    /**
     * Logs at debug level and nothing else; no view or board state is touched.
     */
    override fun invoke() {
        app.log.Logger2.d { "onViewDetachedFromWindow whiteboard" }
    }
}

/**
 * Stores the flag on the web view and does nothing else here.
 */
fun TouchableWebView.setWhiteBackground(white: Boolean) {
    whiteBackground = white
}
