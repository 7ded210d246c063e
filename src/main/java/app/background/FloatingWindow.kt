/*
 * Manages an overlay window that shows participant video tiles and placeholder tiles while the app
 * is in the background. The first update call creates the window through show, which inflates the
 * layout, wires the collapse, unmute and drag listeners, and builds the tile grid and placeholder
 * manager. Every update then refreshes the tiles, the placeholders and the muted overlay. dismiss
 * releases the tiles, clears the placeholders, removes the view and nulls the fields, so a later
 * update builds everything again.
 */
package app.background

import android.content.Context
import android.graphics.PixelFormat
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import app.members.UiParticipant
import app.participants3.Placeholder
import kotlin.jvm.internal.Ref
import app.conference.ui.BackgroundPlaceholderManager
import app.log.Logger2
import app.media2.RoomMediaController
import app.ui.widgets.VideoTileGrid
import com.brilaro.student.databinding.BackgroundWindowBinding
import com.brilaro.students.R
import media.sink.EglContextHolder

class FloatingWindow(
        context: Context,
        val settings: RoomMediaController,
        val logger: EglContextHolder,
        val onDismiss: () -> Unit
) {

    /**
     * TYPE_APPLICATION_OVERLAY draws over other apps; the not-focusable and not-touch-modal flags
     * leave keyboard input, and touches outside the window, to whatever lies behind it.
     */
    @JvmField
    val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
    ).apply {
        // Position is measured from the top-left corner; DragTouchListener moves it from downX and downY.
        gravity = Gravity.LEFT or Gravity.TOP
    }

    /**
     * Wrapping the context in the app theme lets the inflated layout resolve themed attributes
     * whatever context is passed in.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Student_App))
    @JvmField
    val windowManager = context.getSystemService(WindowManager::class.java)

    @JvmField
    var downX = 0
    @JvmField
    var downY = 0
    private var sessionLog: BackgroundPlaceholderManager? = null
    var binding: BackgroundWindowBinding? = null
    var controller: VideoTileGrid? = null

    fun dismiss() {
        controller?.releaseTiles()
        controller = null
        sessionLog?.let {
            Logger2.v("")
            it.removeAllPlaceholders()
            it.items.clear()
        }
        sessionLog = null
        // A failed removeView is logged, not rethrown, so binding is still cleared and the next
        // update calls show again.
        binding?.rootView?.let {
            runCatching {
                windowManager.removeView(it)
            }.onFailure {
                Logger2.e(it)
            }
            it.invalidate()
        }
        binding = null
    }

    /**
     * Shows the window (added to the window manager on first use) with a tile for each participant,
     * a placeholder tile for each shared content, and the muted overlay while the class is muted.
     */
    fun update(participants: List<UiParticipant>, placeholders: List<Placeholder>, muted: Boolean) {
        val current = binding ?: show()
        current.mutedOverlay.isVisible = muted
        controller?.syncParticipants(settings, logger, participants, false, null)
        sessionLog?.updatePlaceholders(placeholders)
    }

    private fun show(): BackgroundWindowBinding {
        // The binding is held in a Ref so that the same holder can be passed to the collapse and
        // drag listeners.
        val view = Ref.ObjectRef<BackgroundWindowBinding>()
        view.element = BackgroundWindowBinding.inflate(inflater)
        view.element.collapse.setOnClickListener(CollapseClickListener(view))
        view.element.unmuteButton.setOnClickListener(UnmuteClickListener(this))
        view.element.handle.setOnTouchListener(DragTouchListener(view, this))
        windowManager.addView(view.element.rootView, layoutParams)
        controller = VideoTileGrid(view.element.gridLayout)
        sessionLog = BackgroundPlaceholderManager(view.element.gridLayout)
        binding = view.element
        return view.element
    }
}
