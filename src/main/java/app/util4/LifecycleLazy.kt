package app.util4

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.player.internal.DispatchTask
import app.player.internal.ViewDispatchRunnable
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
            handler.post(ViewDispatchRunnable(4, thisRef, this))
            value = v ?: throw NullPointerException("Initializer returned null")
            v
        }
    }

    /**
     * Destroy handling is posted to the main thread rather than run inline.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.post(DispatchTask(3, this, source))
        }
    }
}
