package app.util4

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Lazy delegate bound to a [LifecycleOwner]; the value is created on first access.
 */
class LifecycleLazy<T>(private val initializer: () -> T) : LifecycleEventObserver {

    /**
     * Null means not yet created, because a null initializer result is rejected and never stored.
     */
    private var value: T? = null

    private val handler = Handler(Looper.getMainLooper())

    operator fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T {
        // The first access runs the initializer on the calling thread and posts a task to the main
        // looper.
        return value ?: run {
            val v = initializer()
            handler.post {
                // A view gone before this runs takes the value with it: no observer would see its end.
                val owner = scopeOwner(thisRef)
                if (owner != null) owner.lifecycle.addObserver(this) else release(null)
            }
            value = v ?: throw NullPointerException("Initializer returned null")
            v
        }
    }

    /**
     * Destroy handling is posted to the main thread rather than run inline.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.post { release(source) }
        }
    }

    /** True when the value lives with the fragment's view rather than with the fragment. */
    var viewScoped = false

    private var destroyAction: ((T) -> Unit)? = null

    /** [action] gets the value when its owner is destroyed, before the value is dropped. */
    fun onDestroy(action: (T) -> Unit): LifecycleLazy<T> {
        destroyAction = action
        return this
    }

    fun doOnDestroy(action: (T) -> Unit) {
        destroyAction = action
    }

    private fun scopeOwner(thisRef: LifecycleOwner): LifecycleOwner? =
        if (viewScoped && thisRef is Fragment) thisRef.viewLifecycleOwnerLiveData.value else thisRef

    /** Drops the value (the next access makes a new one) and stops watching [owner]. */
    private fun release(owner: LifecycleOwner?) {
        value?.let { destroyAction?.invoke(it) }
        value = null
        owner?.lifecycle?.removeObserver(this)
    }
}
