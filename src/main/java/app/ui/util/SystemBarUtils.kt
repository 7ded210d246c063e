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
