/*
 * Lays out a conference screen and watches where each finger-up lands, so that taps on empty space
 * can be reported to a listener. On ACTION_UP, onInterceptTouchEvent turns the touch point into
 * window coordinates and passes it to hitTestChildren. hitTestChildren walks the view tree and
 * collects the clickable views and input fields under that point. When it finds none and the
 * listener is ready, the listener gets onTouchStart at once and onTouchEnd from a coroutine
 * launched on the main thread. That job is kept in activeJob, which the job property also exposes,
 * so a newer tap can cancel a pending one. The listener is held weakly and dropped on detach.
 */
package com.brilaro.student.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.brilaro.student.ui.view.VideoHolderView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlin.math.roundToInt

class ConferenceViewHolder(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun isReady(): Boolean
        fun onTouchEnd()
        fun onTouchStart()
    }


    /**
     * These lists are compared by exact class with ==, so subclasses never match. A player view is
     * skipped together with all of its descendants.
     */
    private val playerTypes = listOf(YouTubePlayerView::class.java, PlayerView::class.java)
    private val videoHolderTypes = listOf(VideoHolderView::class.java)
    /**
     * A group of one of these exact classes counts as a tap target even when it has no click
     * listener.
     */
    private val inputTypes = listOf(
        EditText::class.java, 
        TextInputLayout::class.java, 
        TabLayout.TabView::class.java
    )
    
    /**
     * The scope only launches the tap job, and that job switches to Dispatchers.Main.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    
    var activeJob: Job? = null
    /**
     * Held weakly so this view does not keep the listener alive. onDetachedFromWindow clears it.
     */
    var listener: WeakReference<Listener?> = WeakReference(null)

    // Collects the clickable views under the point; returns true when a clickable video holder is hit.
    fun hitTestChildren(parent: ViewGroup, x: Int, y: Int, result: ArrayList<View>): Boolean {
        // Goes from the last child to the first, so the child drawn on top is tested first.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child is ViewGroup) {
                // A group that is hidden, disabled or fully transparent is skipped together with
                // its whole subtree.
                if (child.visibility != View.VISIBLE || !child.isEnabled || child.alpha <= 0.0) {
                    continue
                }
                
                if (playerTypes.any { it == child::class.java }) {
                    continue
                }
                
                if (videoHolderTypes.any { it == child::class.java }) {
                    // A clickable video holder under the point ends the whole search at once. The
                    // true result passes up through every recursive call, and views already added
                    // to result stay in it.
                    if (child.hasOnClickListeners()) {
                        val locationOnScreen = IntArray(2)
                        child.getLocationInWindow(locationOnScreen)
                        val (left, top) = locationOnScreen
                        // The bounds are the window location plus the measured size. Rect.contains
                        // includes the left and top edges but not the right and bottom ones, so a
                        // child at left 0 with width 100 matches x from 0 to 99.
                        if (Rect(left, top, locationOnScreen[0] + child.measuredWidth, locationOnScreen[1] + child.measuredHeight).contains(x, y)) {
                            return true
                        }
                    }
                }

                if (child.hasOnClickListeners() || inputTypes.any { it == child::class.java }) {
                    val locationOnScreen = IntArray(2)
                    child.getLocationInWindow(locationOnScreen)
                    val (left, top) = locationOnScreen
                    if (Rect(left, top, locationOnScreen[0] + child.measuredWidth, locationOnScreen[1] + child.measuredHeight).contains(x, y)) {
                        result.add(child)
                    }
                }

                // The recursion runs whether or not this group was added, so nested targets end up
                // in result after their parents.
                if (hitTestChildren(child, x, y, result)) {
                    return true
                }
            } else if (child.hasOnClickListeners() && child.visibility == View.VISIBLE) {
                if (child.alpha <= 0.0) continue
                val locationOnScreen = IntArray(2)
                child.getLocationInWindow(locationOnScreen)
                val (left, top) = locationOnScreen
                if (Rect(left, top, locationOnScreen[0] + child.measuredWidth, locationOnScreen[1] + child.measuredHeight).contains(x, y)) {
                    result.add(child)
                }
            }
        }
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, a pending job finds listener.get() null and skips onTouchEnd.
        listener.clear()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            val result = ArrayList<View>()
            val origin = IntArray(2)
            getLocationInWindow(origin)
            // Event coordinates are local to this view, so the view's window origin is added to
            // match the getLocationInWindow values in the hit test. For example, an origin of (0,
            // 120) and a touch at (50.4, 30.6) give x = 50 and y = 151.
            val x = ev.x.roundToInt() + origin[0]
            val y = ev.y.roundToInt() + origin[1]
            val hasClickTargets = hitTestChildren(this, x, y, result)
            
            // Only a tap that lands on no clickable view and no input field reaches the listener.
            if (result.isEmpty()) {
                val currentListener = listener.get()
                if (currentListener != null && currentListener.isReady()) {
                    currentListener.onTouchStart()
                    // A second tap cancels the first tap's pending onTouchEnd before it starts its
                    // own.
                    activeJob?.cancel()
                    activeJob = scope.launch(Dispatchers.Main) {
                        // The listener is read again when the job runs, not captured, so a detach
                        // in the meantime suppresses the call.
                        listener.get()?.onTouchEnd()
                    }
                    // Returning true intercepts the up event when a clickable video holder was
                    // hit, so this layout gets the event and the children do not.
                    if (hasClickTargets) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /** The pending empty-space tap job, cancelled when the screen leaves full screen. */
    var job: Job?
        get() = activeJob
        set(value) {
            activeJob = value
        }
}
