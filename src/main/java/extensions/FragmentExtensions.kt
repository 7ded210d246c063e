package extensions

import androidx.fragment.app.Fragment
import app.ui.util.SystemBarUtils

/** A value made on first use (after the fragment's injection), then kept by the fragment. */
fun <T> Fragment.fragmentLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Closes the soft keyboard over this fragment. */
fun Fragment.hideKeyboard() = SystemBarUtils.hideKeyboard(this)
