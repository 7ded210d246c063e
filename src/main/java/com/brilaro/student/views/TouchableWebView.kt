/*
 * Hosts a whiteboard web page and acts as its touch router and JavaScript bridge. In PAN mode,
 * touches go to a GestureDetector: drags become `panCanvas` scripts and single taps are replayed
 * to the page, while other modes pass touches straight to the WebView. The page calls back through
 * the object registered as "Android". Those callbacks update `currentMode` and `currentColor`,
 * store state on `data`, emit `WhiteboardCommand`s through `scope`, and post toolbar updates to
 * the UI thread. Scripts go out through `runScriptAndUpdateState` (fire and forget) or
 * `evaluateAndAwait`, which suspends until `onPromise` reports the generated id. Detaching cancels
 * `lastJob`, drops `data` and the controls binding, and blanks the page.
 */
package com.brilaro.student.views

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.log.Logger2
import app.ui.util.enabledWithAlpha
import app.ui.util.setThrottledClickListener
import app.ui.widgets.ColorApplyClickListener
import app.ui.widgets.JsPromise
import app.ui.widgets.ObjectSelectionUpdater
import app.ui.widgets.SingleTapListener
import app.ui.widgets.StickyNoteSaveClickListener
import app.ui.widgets.StickyNoteTextWatcher
import app.ui.widgets.UndoModeUpdater
import app.ui.widgets.WhiteboardMode
import app.ui.widgets.ZoomLabelUpdater
import app.whiteboard.WhiteboardCommand
import app.whiteboard.WhiteboardData
import com.brilaro.student.databinding.StickyNoteDialogBinding
import com.brilaro.student.databinding.WhiteaboardZoomControlsBinding
import com.brilaro.student.databinding.WhiteboardControlsBinding
import com.brilaro.students.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.json.JSONArray

class TouchableWebView(context: Context, attrs: AttributeSet?): WebView(context, attrs),
    GestureDetector.OnGestureListener {

    companion object {
        @JvmField
        val COLOR_PALETTE = listOf(
            "#000000",
            "#ff0038",
            "#ff6900",
            "#fcf700",
            "#00d02f",
            "#12d1ff",
            "#345dff",
            "#a323ff",
            "#ffffff",
            "#888888",
            "#00ebc2",
            "#e705b4",
            "#f5b86a",
            "#f78da7",
            "#64a49d",
        )

        /** Marks [color] as the sticky note's chosen colour, for the Java swatch listener. */
        @JvmStatic
        fun updateColorSelection(
            binding: StickyNoteDialogBinding,
            color: String,
            colors: List<Pair<View, String>>,
            selectedColor: Ref.ObjectRef<String>
        ) = com.brilaro.student.views.updateColorSelection(binding, color, colors, selectedColor)

        /**
         * Builds a new single-pointer event from the first pointer's coordinates and the event's
         * timing, pressure and flags, so the stored or replayed event is a separate object from
         * the one the framework passes in; data for any other pointers is not carried over.
         */
        private fun copyEvent(event: MotionEvent): MotionEvent {
            val pointerX = event.x
            val pointerY = event.y
            return MotionEvent.obtain(
                event.downTime, event.eventTime, event.action, pointerX, pointerY,
                event.pressure, event.size, event.metaState, event.xPrecision,
                event.yPrecision, event.deviceId, event.edgeFlags
            )
        }
    }

    /**
     * `width` and `height` are pixels and `zoom` is the factor; all three are sent unchanged to
     * the page's `resizeCanvas`.
     */
    data class CanvasOptions(val width: Int, val height: Int, val zoom: Float)

    data class BoardSettings(val forbidModifying: Boolean) {
        /** The name the Java toolbar updaters read [forbidModifying] under. */
        @JvmField
        val locked = forbidModifying
    }

    /**
     * Comes from the system display metrics rather than the view's context; pixel distances are
     * divided by it before they are sent to the page.
     */
    private val density = Resources.getSystem().displayMetrics.density
    /**
     * In PAN mode, true keeps events from the gesture detector and makes `onTouchEvent` report
     * them unhandled; `onMeasure` also resizes the page canvas only while this is true.
     */
    var blockTouches = false
    @JvmField
    var currentColor = COLOR_PALETTE.first()
    /**
     * Written by `onModeChanged` on the bridge's thread and read by the touch handlers and posted
     * toolbar updates.
     */
    var currentMode = WhiteboardMode.PAN
    var singleTapListener: SingleTapListener? = null
    private val gestureDetector = GestureDetector(context, this)
    /**
     * Holds one entry per `evaluateAndAwait` call still waiting; entries are matched and removed
     * by id in `onPromise`.
     */
    private val pendingPromises = arrayListOf<JsPromise>()
    /**
     * Holds a copy of the latest down event, replayed by `onSingleTapUp` before the matching up
     * event.
     */
    private var lastDownEvent: MotionEvent? = null
    /**
     * Runs on the Main dispatcher, so `clientEvents` emits launched from bridge callbacks resume
     * on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    @JvmField
    val popupWindows = arrayListOf<PopupWindow>()
    @JvmField
    val dialogs: ArrayList<Dialog> = arrayListOf()
    var data: WhiteboardData? = null
    @JvmField
    var whiteboardControlsBinding: WhiteboardControlsBinding? = null
    @JvmField
    var whiteboardZoomControlsBinding: WhiteaboardZoomControlsBinding? = null
    var whiteBackground = false
    @JvmField
    var boardSettings = BoardSettings(forbidModifying = false)
    var lastJob: Job? = null
    var onFileDownloadListener: ((String, String) -> Unit)? = null
    /**
     * The canvas is fitted to an image only when both `imageWidth` and `imageHeight` are non-null;
     * see `getCanvasOptions`.
     */
    var imageWidth: Int? = null
    var imageHeight: Int? = null

    init {
        // Registers this object under the name "Android" before anything loads, so the page's
        // `window.Android` calls resolve.
        addJavascriptInterface(this, "Android")
        setBackgroundColor(Color.TRANSPARENT)
        with (settings) {
            javaScriptEnabled = true
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
        }
        webViewClient = TouchableWebViewClient(this)
    }

    /**
     * Outside PAN mode the WebView handles the event itself, so the page draws. In PAN mode only
     * the detector sees it; the page then gets just the taps replayed by `onSingleTapUp` and the
     * pans sent by `onScroll`.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentMode != WhiteboardMode.PAN) {
            return super.onTouchEvent(event)
        }
        if (!blockTouches) {
            gestureDetector.onTouchEvent(event)
        }
        return !blockTouches
    }

    /**
     * Each path that does not block touches asks the parents not to intercept, so an enclosing
     * scroll container does not take the gesture. While touches are blocked in PAN mode,
     * `onInterceptTouchEvent` returns true.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (currentMode == WhiteboardMode.PAN) {
            // While touches are blocked the event is kept from the children
            var intercepts = true
            if (!blockTouches) {
                requestDisallowInterceptTouchEvent(true)
                intercepts = super.onInterceptTouchEvent(event)
            }
            return intercepts
        }
        requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Runs after `super`, so `getCanvasOptions` reads the new measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (blockTouches) {
            val canvas = getCanvasOptions()
            runScriptAndUpdateState("\n                resizeCanvas(${canvas.width},${canvas.height},${canvas.zoom});\n                ".trimIndent())
        }
    }

    /**
     * `data` and the controls binding are nulled first, so bridge callbacks that arrive later hit
     * `?.` and change nothing; loading `about:blank` then stops the page.
     */
    override fun onDetachedFromWindow() {
        lastJob?.cancel()
        lastJob = null
        data = null
        whiteboardControlsBinding = null
        loadUrl("about:blank")
        super.onDetachedFromWindow()
    }

    /** The canvas size and zoom the board page is initialized with. */
    val canvasOptions: CanvasOptions
        get() = getCanvasOptions()

    /**
     * The `canvasOptions` getter also compiles to `getCanvasOptions()` on the JVM, so this private
     * function is given another JVM name to avoid the clash.
     */
    @JvmName("computeCanvasOptions")
    private fun getCanvasOptions(): CanvasOptions {
        // Example: measured 1080x720, image 1600x1200 and density 2 give scale 720/1200=0.6, a
        // canvas of 960x720 and zoom 1080/1000/2=0.54. Without both image sizes the result is the
        // measured size with zoom 1.
        var zoom = 1f
        var width = measuredWidth
        var height = measuredHeight
        val resolvedImageWidth = imageWidth
        val resolvedImageHeight = imageHeight
        if (resolvedImageWidth != null && resolvedImageHeight != null) {
            val scale = measuredHeight.toFloat() / resolvedImageHeight
            width = (resolvedImageWidth * scale).roundToInt()
            height = (resolvedImageHeight * scale).roundToInt()
            zoom = measuredWidth / 1000f / density
        }
        return CanvasOptions(width, height, zoom)
    }

    fun runScriptAndUpdateState(script : String) {
        // Wraps the script in an immediately run function and then calls `window.onUpdateState()`,
        // so the page's hook runs after each change; if the script throws, the hook is skipped.
        // The result callback is null, so the returned "" is discarded.
        evaluateJavascript("\n                (function() {\n                 $script\n                 window.onUpdateState();\n                 return \"\"; \n                })();                                             \n            ".trimIndent(),
            null)
    }

    // Runs a script returning a JS promise and suspends until the page reports it settled via onPromise
    suspend fun evaluateAndAwait(script : String) {
        // The JsPromise is stored before the script runs, so a fast reply from the page finds it.
        // The coroutine resumes with Unit whether the promise resolves or rejects; a rejection is
        // only logged to the page console.
        suspendCoroutine<Unit> { cont ->
            val id = UUID.randomUUID().toString()
            pendingPromises.add(JsPromise(id, cont))
            // The script text is directly followed by ".then", so it must be one expression that
            // yields a promise, with no trailing semicolon; otherwise nothing calls `onPromise`
            // and the caller stays suspended.
            val completedScript = "\n                (function(){\n                 $script" +
                ".then(function(){\n" +
                "                    window.Android.onPromise(\"$id\");\n" +
                "                 }).catch(function(error){\n" +
                "                    console.log(error);\n" +
                "                    window.Android.onPromise(\"$id\");\n" +
                "                 });\n                  \n                })();                                             \n            "
            evaluateJavascript(completedScript.trimIndent(), null)
        }
    }

    @JavascriptInterface
    fun onPromise(id: String) {
        val promise = pendingPromises.firstOrNull { it.id == id }
        if (promise != null) {
            promise.cont.resume(Unit)
            pendingPromises.remove(promise)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        logDebug { "" }
        lastDownEvent = copyEvent(e)
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    /**
     * Both events go through WebView's own handler, which PAN mode otherwise bypasses, so the page
     * sees a down/up pair at the tap position. The listener is told only after the replay.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        logDebug { e.toString() }
        if (currentMode != WhiteboardMode.PAN) {
            return false
        }
        // Replays the tap to the web page as a down/up pair
        super.onTouchEvent(lastDownEvent)
        super.onTouchEvent(copyEvent(e))
        singleTapListener?.onSingleTap()
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float): Boolean {
        if (currentMode != WhiteboardMode.PAN) {
            return false
        }

        // GestureDetector reports distance as previous minus current position, so it is negated.
        // Example: a 30px drag to the right at density 3 gives distanceX -30 and dx 10.
        val dx: Float = -distanceX / density
        val dy: Float = -distanceY / density
        runScriptAndUpdateState("\n            window.panCanvas($dx,$dy);                \n        ".trimIndent())

        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    /**
     * Returning false adds no momentum, so panning stops when the finger lifts.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float): Boolean {
        return false
    }

    @JavascriptInterface
    fun onUndoChanged(canUndo: Boolean, state: String) {
        logDebug { "onUndoChanged $canUndo $state" }
        data?.undoState = state
        scope.launch {
            data?.clientEvents?.emit(WhiteboardCommand.UpdateUndoHistory(state))
        }
        post(UndoModeUpdater(this, canUndo))
    }

    @JavascriptInterface
    fun onColorChanged(color: String?) {
        logDebug { "onColorChanged $color" }
        if (color == null) {
            return
        }
        currentColor = color
        // The bridge calls in on its own thread: the toolbar changes on the UI thread.
        post {
            whiteboardControlsBinding?.currentColor?.tag = color
            whiteboardControlsBinding?.let {
                val colorDrawable = createColorDrawable(Color.parseColor(color), true)
                it.currentColor.setImageDrawable(colorDrawable)
            }
        }
    }

    @JavascriptInterface
    fun onModeChanged(mode: String) {
        logDebug { "onModeChanged $mode" }
        // Only the listed page names map to a mode, and they must match exactly, including
        // "triagle". Any other name gives null and leaves the mode and toolbar unchanged.
        val newMode = WhiteboardMode.values().find {
            when(mode) {
                "selection" -> it == WhiteboardMode.SELECTION
                "note" -> it == WhiteboardMode.ADD_NOTE
                "text" -> it == WhiteboardMode.ADD_TEXT
                "pen" -> it == WhiteboardMode.PEN
                "highlight" -> it == WhiteboardMode.HIGHLIGHT
                "triagle" -> it == WhiteboardMode.TRIAGLE
                "rect" -> it == WhiteboardMode.RECT
                "circle" -> it == WhiteboardMode.CIRCLE
                "pan" -> it == WhiteboardMode.PAN
                "brush" -> it == WhiteboardMode.BRUSH
                else -> false
            }
        }
        if (newMode != null) {
            currentMode = newMode
            // The bridge calls in on its own thread: the toolbar changes on the UI thread.
            post {
                whiteboardControlsBinding?.let {
                    it.modePan.isSelected = currentMode == WhiteboardMode.PAN
                    it.modeDrawing.isSelected = listOf(WhiteboardMode.PEN, WhiteboardMode.BRUSH).contains(currentMode)
                    if (it.modeDrawing.isSelected) {
                        // Only reached for PEN or BRUSH, so the else branch means BRUSH.
                        val drawing = when (currentMode) {
                            WhiteboardMode.PEN -> R.drawable.whiteboard_pen
                            else -> R.drawable.whiteboard_brush
                        }
                        it.drawing.setImageResource(drawing)
                    }
                    it.modeHighlight.isSelected = currentMode == WhiteboardMode.HIGHLIGHT
                    it.modeSelection.isSelected = currentMode == WhiteboardMode.SELECTION
                    it.modeNote.isSelected = currentMode == WhiteboardMode.ADD_NOTE
                    it.modeText.isSelected = currentMode == WhiteboardMode.ADD_TEXT
                    it.modeFigure.isSelected = listOf(WhiteboardMode.TRIAGLE, WhiteboardMode.RECT, WhiteboardMode.CIRCLE).contains(currentMode)
                    if (it.modeFigure.isSelected) {
                        // Only reached for the three figure modes, so the else branch means RECT.
                        val figure = when (currentMode) {
                            WhiteboardMode.TRIAGLE -> R.drawable.whiteboard_triagle
                            WhiteboardMode.CIRCLE -> R.drawable.whiteboard_circle
                            else -> R.drawable.whiteboard_rect
                        }
                        it.figure.setImageResource(figure)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun onUpdateState(state: String) {
        // Every double quote is removed before storing; for example, a state of "\"a,b\"" is
        // stored as a,b.
        data?.lastTransformData = state.replace("\"", "")
    }

    @JavascriptInterface
    fun onUpdateZoom(zoom: Double) {
        // The value is passed through unchanged to `ZoomLabelUpdater`, which runs on the UI
        // thread.
        post(ZoomLabelUpdater(this, zoom))
    }

    @JavascriptInterface
    fun onUpdateObjectHistory(id: String, params: String) {
        logDebug { "onUpdateObjectHistory $id $params" }
        scope.launch {
            data?.clientEvents?.emit(WhiteboardCommand.UpdateLocalHistory(id, params))
        }
    }

    @JavascriptInterface
    fun onDeleteObjectsHistory(ids: Array<String>) {
        // The JavaScript array is copied into a list for `DeleteLocalHistory`.
        logDebug { "onDeleteObjectsHistory " + ids.joinToString(",") }
        scope.launch {
            data?.clientEvents?.emit(WhiteboardCommand.DeleteLocalHistory(ids.toList()))
        }
    }

    @JavascriptInterface
    fun onSendSocketEvent(name: String, params: String) {
        logDebug { "onSendSocketEvent $name $params" }
        scope.launch {
            data?.clientEvents?.emit(WhiteboardCommand.SendSocketData(name, params))
        }
    }

    /**
     * Together with the empty `scrollBy` and `scrollTo` and an `overScrollBy` that returns false,
     * this keeps the view's own scroll offset from moving, so all movement comes from the page's
     * `panCanvas`.
     */
    override fun computeScroll() {

    }

    override fun scrollBy(x: Int, y: Int) {

    }

    override fun scrollTo(x: Int, y: Int) {

    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean): Boolean {
        return false
    }

    /**
     * Exposed to the page but does nothing.
     */
    @JavascriptInterface
    fun clearSelection() {}

    /**
     * Fills an oval with the colour and, when `selected`, adds a white stroke of the
     * `color_item_stroke` width; `onColorChanged` always asks for the selected form.
     */
    fun createColorDrawable(color: Int, selected: Boolean): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.color = ColorStateList.valueOf(color)
        if (selected) {
            shape.setStroke(
                resources.getDimensionPixelSize(R.dimen.color_item_stroke),
                ContextCompat.getColor(context, R.color.constant_white))
        }
        return shape
    }

    /**
     * The whole body runs inside `whiteboardControlsBinding?.apply`, so with no controls binding
     * neither `boardSettings` nor the page changes.
     */
    fun applyForbidModifying(forbidModifying: Boolean, save: Boolean) {
        whiteboardControlsBinding?.apply {
            modeDrawing.enabledWithAlpha(!forbidModifying)
            modeHighlight.enabledWithAlpha(!forbidModifying)
            modeFigure.enabledWithAlpha(!forbidModifying)
            modeText.enabledWithAlpha(!forbidModifying)
            modeNote.enabledWithAlpha(!forbidModifying)
            // The flag is compared before `boardSettings` is replaced, so popups are dismissed
            // only on a real change; re-applying the same value keeps them.
            if (boardSettings.forbidModifying != forbidModifying) {
                popupWindows.forEach {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                popupWindows.clear()
            }
            boardSettings = BoardSettings(forbidModifying)
            if (save) {
                // The Boolean is written into the script as true or false; `save` false updates
                // only the native side.
                evaluateJavascript("\n                window.changeSettings($forbidModifying)\n            ".trimIndent(), null)
            }
        }
    }

    @JavascriptInterface
    fun onObjectsSelected(data: String) {
        logDebug { "onObjectsSelected $data" }
        // The JSON is parsed on the bridge's thread. For example, one object gives a selection
        // that is not a group, two or more give a group and an empty array gives no selection.
        val objects = JSONArray(data)
        val hasSelection = objects.length() > 0
        val isGroup = objects.length() > 1
        post(ObjectSelectionUpdater(hasSelection, this, objects, isGroup))
    }

    /**
     * The same `selectedColor` reference is shared by the swatch listeners, `updateColorSelection`
     * and the save listener, so saving reads the last swatch picked. The dialog cannot be closed
     * by an outside touch, and it is returned to the caller.
     */
    fun showStickyNoteDialog(
        color: String?,
        value: String?,
        saveValue: String?,
        updater: ((String, String) -> Unit)?): AlertDialog {
        val binding = StickyNoteDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val selectedColor = Ref.ObjectRef<String>()
        selectedColor.element = ""
        val colors = listOf(
            Pair(binding.color1, "#FFCD6C"),
            Pair(binding.color2, "#ACF8D2"),
            Pair(binding.color3, "#5EC3FB"),
            Pair(binding.color4, "#F7AB93"),
            Pair(binding.color5, "#D7D5D8")
        )
        colors.forEach {
            it.first.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.second))
            it.first.setThrottledClickListener(ColorApplyClickListener(binding, it.second, colors, selectedColor))
        }
        // A null `color` falls back to the first swatch.
        updateColorSelection(binding, color ?: colors.first().second, colors, selectedColor)
        with (binding.input) {
            // The watcher is added before `setText`, so it sees the initial value; save is also
            // enabled here directly, but only when that value is non-empty.
            addTextChangedListener(StickyNoteTextWatcher(binding))
            setText(value)
            binding.save.text = saveValue
            binding.save.enabledWithAlpha(text.toString().isNotEmpty())
        }
        binding.cancel.setThrottledClickListener(
            StickyNoteCancelClickListener(
                this,
                dialog
            )
        )
        binding.save.setThrottledClickListener(
            StickyNoteSaveClickListener(
                this,
                updater,
                selectedColor,
                binding,
                dialog
            )
        )
        return dialog
    }

    /**
     * Backslashes are doubled before quotes are escaped; the reverse order would double the
     * backslashes added for quotes. Example: a "b" becomes a \"b\", and newlines become spaces.
     */
    class NoteUpdateCallback(private val view: TouchableWebView, private val noteId: String) : (String, String) -> Unit {
        override fun invoke(color: String, text: String) {
            val text = text.replace("\n", " ").replace("\\", "\\\\").replace("\"", "\\\"")
            val script = "\n                                                         window.updateNote(\"$noteId\",\"$color\",\"$text\");\n                                                    "
            view.evaluateJavascript(script.trimIndent(), null)
        }
    }

}

// Writes a debug message when debug logging is enabled
private inline fun logDebug(message: () -> String) {
    // Being inline, the message lambda creates no object and runs only after this check. A null
    // result from `format` writes nothing.
    if (Logger2.level <= 3) {
        val caller = Logger2.target()
        val formatted = Logger2.format(caller.method, message())
        if (formatted != null) {
            Logger2.d(caller.tag, formatted)
        }
    }
}

/**
 * The colour goes into the shared reference and tints the input. Matching is case-insensitive and
 * only the matching swatch gets the check, so a colour matching no swatch still tints the input
 * but checks none. Each swatch view must be an ImageView because of the cast.
 */
private fun updateColorSelection(
    binding: StickyNoteDialogBinding,
    color: String,
    colors: List<Pair<View, String>>,
    selectedColor: Ref.ObjectRef<String>
) {
    selectedColor.element = color
    binding.input.setBackgroundColor(Color.parseColor(color))
    colors.forEach {
        if (color.equals(it.second, ignoreCase = true)) {
            (it.first as ImageView).setImageResource(R.drawable.ic_check_simple)
        } else {
            (it.first as ImageView).setImageDrawable(null)
        }
    }
}
