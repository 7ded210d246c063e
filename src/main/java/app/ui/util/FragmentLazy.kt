package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

/*
  Lazily creates a value for a Fragment and releases it on ON_DESTROY.
  Once the fragment resumes, the observer moves from the fragment's lifecycle
  to the fragment's viewLifecycleOwner.
 */
@Suppress("unused")
class FragmentLazy<T>(
    private val initializer: () -> T,
) : LifecycleEventObserver {
    private var cachedValue: T? = null
    var onRelease: ((value: T) -> Unit)? = null

    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): T {
        // The cached field is the only sign that a value exists, so a null from the initializer
        // could never be cached.
        var value = cachedValue
        if (value == null) {
            value = initializer()
            // This runs on every fresh initialization. Adding the same observer again to one
            // lifecycle has no further effect.
            thisRef.lifecycle.addObserver(this)
            if (value == null) {
                throw NullPointerException("Initializer returned null")
            }
            cachedValue = value
        }
        return value
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // By resume the view lifecycle exists. Moving there ties the release to the view's
        // ON_DESTROY, so a later getValue after the view is recreated builds a new value.
        if (event == Lifecycle.Event.ON_RESUME && source is Fragment) {
            source.viewLifecycleOwner.lifecycle.addObserver(this)

            // Remove this observer from the fragment during ON_RESUME
            source.lifecycle.removeObserver(this)
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // The release callback only runs when a value is cached. After the cache is cleared,
            // the next getValue calls the initializer again.
            cachedValue?.let { onRelease?.invoke(it) }
            cachedValue = null
            // The source is whichever lifecycle delivered ON_DESTROY: the fragment's or its
            // view's.
            source.lifecycle.removeObserver(this)
        }
    }
}
