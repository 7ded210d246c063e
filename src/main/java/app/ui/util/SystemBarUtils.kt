package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Walks the [ContextWrapper] chain up to the [Activity] this context belongs to, if there is one.
 */
fun Context.findActivity(): Activity? {
    // Themed or component wrappers can hide the activity, so the walk unwraps base contexts until
    // it reaches the first Activity.
    var context: Context? = this
    while (context != null) {
        if (context is Activity) {
            return context
        }
        // A context that is neither an Activity nor a ContextWrapper ends the walk, and the result
        // is null.
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

/**
 * Shows the [WindowInsetsCompat.Type.ime] insets through the insets controller of [view],
 * or of the decor view when [view] is null.
 */
fun showStatusBars(activity: Activity, view: View?) {
    WindowCompat.getInsetsController(
        activity.window,
        view ?: activity.window.decorView,
    ).show(WindowInsetsCompat.Type.ime())
}

fun showStatusBarsForContext(context: Context) {
    // Nothing happens when the context is not backed by an activity.
    context.findActivity()?.let { activity ->
        showStatusBars(activity, activity.window.decorView)
    }
}

fun showStatusBarsForFragment(fragment: Fragment) {
    // Fragment.activity is null while the fragment is detached, so the call is skipped then.
    fragment.activity?.let { activity ->
        showStatusBars(activity, activity.window.decorView)
    }
}

/**
 * Hides the [WindowInsetsCompat.Type.ime] insets through the insets controller of [view], or of
 * the decor view when [view] is null: the counterpart of [showStatusBars].
 */
fun hideKeyboardFrom(activity: Activity, view: View?) {
    WindowCompat.getInsetsController(
        activity.window,
        view ?: activity.window.decorView,
    ).hide(WindowInsetsCompat.Type.ime())
}

/**
 * The helpers of this file under the name that Java code and some Kotlin code call them by.
 */
object SystemBarUtils {
    /**
     * Shows the system bars of the window again (after a dialog closes), the same setup as
     * ViewUtils.showSystemBarsForWindow: transient bars on swipe, content drawn behind the bars.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun updateSystemBars(window: android.view.Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.show(WindowInsetsCompat.Type.systemBars())
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    @JvmStatic
    fun showStatusBars(activity: Activity, view: View?) = app.ui.util.showStatusBars(activity, view)

    @JvmStatic
    fun showStatusBarsForContext(context: Context) = app.ui.util.showStatusBarsForContext(context)

    @JvmStatic
    fun showStatusBarsForFragment(fragment: Fragment) = app.ui.util.showStatusBarsForFragment(fragment)

    @JvmStatic
    fun hideKeyboardFrom(activity: Activity, view: View?) = app.ui.util.hideKeyboardFrom(activity, view)

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) = hideKeyboardFrom(activity, view)

    @JvmStatic
    fun hideKeyboard(context: Context) {
        context.findActivity()?.let { hideKeyboardFrom(it, it.window.decorView) }
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.activity?.let { hideKeyboardFrom(it, it.window.decorView) }
    }

    /**
     * Hides the keyboard of the fragment's window: the counterpart of [showStatusBarsForFragment].
     */
    @JvmStatic
    fun hideSystemBars(fragment: Fragment) = hideKeyboard(fragment)
}
