/*
 * On destroy, hands the cached binding, if any, to the delegate's onBound callback, then clears
 * the cache so the next access binds again.
 */
package app.debugui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingCleanupObserver<T: ViewBinding>(
    private val delegate: FragmentViewBindingDelegate<T>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding
            ?.let { delegate.onBound?.invoke(it) }
        delegate.binding = null
    }
}
