package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.log.Logger2
import app.conference.ui.SwitchClickListener
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.screen.UiState
import app.videoclip.YouTubeVideoClip
import app.whiteboard.WhiteboardAction2
import com.brilaro.students.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import java.text.DateFormat
import java.util.Date

fun setLinksClickable(textView: TextView, clickable: Boolean) {
    if (clickable) {
        // Linkify.ALL detects web, email, phone and map links, and LinkMovementMethod makes the
        // resulting spans respond to taps.
        textView.autoLinkMask = Linkify.ALL
        textView.movementMethod = LinkMovementMethod.getInstance()
    } else {
        // A zero mask stops further auto-linking, and a null movement method stops taps from
        // following links.
        textView.autoLinkMask = 0
        textView.movementMethod = null
    }
}

fun Fragment.runWhenStarted(whenStarted: (() -> Unit)) {
    // The action runs at once and only if the state is at least STARTED. Otherwise it is dropped,
    // not deferred.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        whenStarted()
    }
}

/**
 * Applies [showSystemBarsForWindow] to the window of the activity behind the view's context.
 *
 * The view's context must be an Activity or the fragment context wrapper of an injected fragment.
 */
@Suppress("DEPRECATION")
fun showSystemBarsForView(view: View) {
    // Both checks run. A ComponentContextWrapper is unwrapped to its activity, an Activity is used
    // directly, and any other context does nothing.
    if (view.context is FragmentContextWrapper) {
        view.context.findActivity()?.window?.let { window ->
            showSystemBarsForWindow(window)
        }
    }
    if (view.context is Activity) {
        (view.context as Activity).window?.let { window ->
            showSystemBarsForWindow(window)
        }
    }
}

@Suppress("DEPRECATION")
fun showSystemBarsForWindow(window: Window) {
    WindowCompat.getInsetsController(window, window.decorView)
        .apply {
            // Bars hidden later reappear temporarily on a swipe from the edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            show(WindowInsetsCompat.Type.systemBars())
            // Let the window content extend behind the system bars
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
}

fun setCoInstructorTag(roleTagText: TextView) {
    roleTagText.setText(R.string.instructor)
    roleTagText.visibility = View.VISIBLE
    // The co-instructor tag uses a filled drawable with white text, unlike the tinted styles
    // below.
    roleTagText.background = ContextCompat.getDrawable(
        roleTagText.context,
        R.drawable.role_tag_bg_coinstructor_fill,
    )
    roleTagText.setTextColor(
        ContextCompat.getColorStateList(
            roleTagText.context,
            R.color.white,
        ),
    )
}

fun setInstructorTag(roleTagText: TextView) {
    roleTagText.setText(R.string.instructor)
    roleTagText.visibility = View.VISIBLE
    // Only the tint changes, so whatever background drawable the view already has is kept.
    roleTagText.backgroundTintList = ContextCompat.getColorStateList(
        roleTagText.context,
        R.color.coding_violet,
    )
    roleTagText.setTextColor(
        ContextCompat.getColorStateList(
            roleTagText.context,
            R.color.coding_violet,
        ),
    )
}

fun setTaTag(roleTagText: TextView) {
    roleTagText.setText(R.string.ta)
    roleTagText.visibility = View.VISIBLE
    roleTagText.backgroundTintList = ContextCompat.getColorStateList(
        roleTagText.context,
        R.color.coding_sky,
    )
    roleTagText.setTextColor(
        ContextCompat.getColorStateList(
            roleTagText.context,
            R.color.coding_sky,
        ),
    )
}

fun setTaFilledTag(roleTagText: TextView) {
    roleTagText.setText(R.string.ta)
    roleTagText.visibility = View.VISIBLE
    roleTagText.background = ContextCompat.getDrawable(
        roleTagText.context,
        R.drawable.role_tag_bg_ta_fill,
    )
    // The tint is cleared so that one left by setInstructorTag or setTaTag on a reused view does
    // not recolor the filled drawable.
    roleTagText.backgroundTintList = null
    roleTagText.setTextColor(
        ContextCompat.getColorStateList(
            roleTagText.context,
            R.color.white,
        ),
    )
}

fun View.setThrottledClickListener(onClickListener: View.OnClickListener) {
    // Each call creates a new holder for the listener's state, so throttling applies per view and
    // per setup.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(SwitchClickListener(2, lastClickTime, onClickListener))
}

fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    // Half opacity marks the disabled state visually.
    alpha = if (enabled) {
        1.0f
    } else {
        0.5f
    }
    // postInvalidate may be called from any thread.
    postInvalidate()
}

fun FrameLayout.setLayoutEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    // Only the direct children are faded. The layout's own alpha and the children's enabled flags
    // stay unchanged.
    children.forEach {
        it.alpha = if (enabled) {
            1.0f
        } else {
            0.5f
        }
    }
    postInvalidate()
}

fun getDocumentName(state: UiState, context: Context): String? {
    // Only the table and class-wide screen states yield a name. Every other state gives null.
    return when (state) {
        is UiState.UiTableScreen -> {
            state.participant?.participant?.data?.name()
        }

        is UiState.UiClasswideScreen -> {
            state.participant?.participant?.data?.name()
        }

        else -> {
            null
        }
    }
}

fun getPageTitle(state: UiState, context: Context): String {
    return when (state) {
        is UiState.UiStudents ->
            context.getString(R.string.content_page_title_students)

        is UiState.UiGallery -> {
            val participants = state.totalParticipants
            // Zero uses a separate string rather than formatting 0 into the counted one.
            if (participants == 0) {
                context.resources.getString(R.string.content_page_title_gallery_zero)
            } else {
                // The participant count fills the string's format argument, for example 12 gives
                // the gallery title with 12.
                context.resources.getString(R.string.content_page_title_gallery, participants)
            }
        }

        is UiState.UiTableScreen ->
            if (state.whiteboardData != null) {
                context.getString(R.string.content_page_title_annotated_screen)
            } else {
                context.getString(R.string.content_page_title_table_screen)
            }

        is UiState.UiClasswideScreen ->
            if (state.whiteboardData != null) {
                context.getString(R.string.content_page_title_annotated_screen)
            } else {
                context.getString(R.string.content_page_title_classwide_screen)
            }

        is UiState.UiInstructorPDF ->
            if (state.whiteboardData != null) {
                // An annotation takes priority over the enabled flag.
                context.getString(R.string.content_page_title_instructor_file_annotated)
            } else if (state.enabled) {
                context.getString(R.string.content_page_title_instructor_file_share)
            } else {
                context.getString(R.string.content_page_title_instructor_pdf)
            }

        is UiState.UiClassDoc ->
            context.getString(R.string.content_page_title_instructor_class_doc)

        is UiState.UiTableDoc ->
            context.getString(R.string.content_page_title_instructor_table_doc)

        is UiState.UiInstructorMiro ->
            context.getString(R.string.shared_miro_title)

        is UiState.UiPanel ->
            context.getString(R.string.content_page_title_panel)

        is UiState.UiSubRooms ->
            context.getString(R.string.sub_rooms)

        is UiState.UiVideoClip -> if (state.clip is YouTubeVideoClip) {
            context.getString(R.string.content_page_title_youtube_clip)
        } else {
            context.getString(R.string.content_page_title_video_clip)
        }

        is UiState.UiWhiteboard ->
            if (state.isPlayback) {
                context.getString(R.string.playback_whiteboard)
            } else if (state.data.action is WhiteboardAction2.AddAction) {
                context.getString(R.string.class_whiteboard)
            } else {
                context.getString(R.string.table_whiteboard)
            }

        is UiState.UiPlaybackVideo ->
            context.getString(R.string.playback_player)

        is UiState.UiPlaybackList ->
            context.getString(R.string.history)

        is UiState.UiInstructorVideo ->
            context.getString(R.string.instructor_video)

        is UiState.UiVeldaTro ->
            context.getString(R.string.quick_poll)

        is UiState.UiPlaybackModuleYoutube, is UiState.UiPlaybackModuleClip ->
            context.getString(R.string.module)

        else -> {
            // An unmatched state is logged as a non-fatal exception, and the app name is returned
            // so the title never fails.
            Logger2.e(IllegalStateException("Cannot find a title for $state"))
            context.getString(R.string.app_name)
        }
    }
}

fun View.setLayoutSize(width: Int, height: Int) {
    // A view without layout params, for example one not yet added to a parent, is left untouched.
    // The sizes are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
    if (layoutParams == null) return
    layoutParams.width = width
    layoutParams.height = height
    // The params are changed in place, so a layout request is needed for the new size to take
    // effect.
    requestLayout()
}

/**
 * The same helpers under the name that Java code and some Kotlin code call them by.
 */
object ViewUtils {
    @JvmStatic
    fun setThrottledClickListener(view: View, onClickListener: View.OnClickListener) = view.setThrottledClickListener(onClickListener)

    @JvmStatic
    fun setEnabledWithAlpha(view: View, enabled: Boolean) = view.setEnabledWithAlpha(enabled)

    @JvmStatic
    fun runWhenStarted(fragment: Fragment, whenStarted: () -> Unit) = fragment.runWhenStarted(whenStarted)

    @JvmStatic
    fun showSystemBarsForWindow(window: Window) = app.ui.util.showSystemBarsForWindow(window)

    @JvmStatic
    fun showSystemBarsForView(view: View) = app.ui.util.showSystemBarsForView(view)

    @JvmStatic
    fun setCoInstructorTag(roleTagText: TextView) = app.ui.util.setCoInstructorTag(roleTagText)

    @JvmStatic
    fun setInstructorTag(roleTagText: TextView) = app.ui.util.setInstructorTag(roleTagText)

    @JvmStatic
    fun setTaFilledTag(roleTagText: TextView) = app.ui.util.setTaFilledTag(roleTagText)

    /** The throttled click under the name the whiteboard controls set their listeners by. */
    @JvmStatic
    fun setClickListener(view: View, onClickListener: View.OnClickListener) = view.setThrottledClickListener(onClickListener)

    /** The throttled click under the name the chat reaction popup sets its listeners by. */
    @JvmStatic
    fun setOnClick(view: View, onClickListener: View.OnClickListener) = view.setThrottledClickListener(onClickListener)

    /**
     * Hides the system bars of the window again once a dialog is gone: they reappear for a while
     * on a swipe from the edge, and the content keeps drawing behind them.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideSystemBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Restores the screen's immersive mode after a dialog or popup closes: the same as
     * [hideSystemBars], which the other dismiss paths of the conference screen call.
     */
    @JvmStatic
    fun refreshWindow(window: Window) = hideSystemBars(window)

    /** Takes the focus (and with it the keyboard) away from the view. */
    @JvmStatic
    fun resetFocus(view: View) {
        view.clearFocus()
        view.context.findActivity()?.let { hideKeyboardFrom(it, view) }
    }

    /** Runs the action at once if the fragment is at least CREATED, else drops it (as [runWhenStarted]). */
    @JvmStatic
    fun runWhenCreated(fragment: Fragment, whenCreated: () -> Unit) {
        if (fragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
            whenCreated()
        }
    }

    /** Shows a popup that the factory builds and shows, while the fragment is started. */
    @JvmStatic
    fun showPopup(fragment: Fragment, popupFactory: () -> Unit) = fragment.runWhenStarted(popupFactory)

    /** Density-independent pixels to pixels on this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** The time of day of the date alone, in the device's short time format (e.g. 10:30 AM). */
    @JvmStatic
    fun showTimeOnly(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

    /** The time of day of an epoch-millisecond instant alone. */
    @JvmStatic
    fun showTimeOnly(epochMillis: Long): String = showTimeOnly(Date(epochMillis))
}

/** The throttled click with a lambda, for Kotlin callers. */
fun View.throttledClick(onClick: (View) -> Unit) = setThrottledClickListener(View.OnClickListener(onClick))

/** The throttled click with a lambda, under the name some binders call it by. */
fun View.onClick(onClick: (View) -> Unit) = setThrottledClickListener(View.OnClickListener(onClick))

/** Runs the action only while the fragment has a view to apply it to; otherwise drops it. */
fun Fragment.runOnView(action: () -> Unit) {
    if (view != null) {
        action()
    }
}
