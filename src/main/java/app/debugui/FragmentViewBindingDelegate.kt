/*
 * Property delegate that binds a fragment's view through the binding class's static bind(View),
 * found by reflection, and caches the result in binding. An observer on the fragment lifecycle
 * watches the view lifecycle owner LiveData with ViewModelObserver from create until destroy.
 * binding and onBound are internal so that ViewBindingCleanupObserver can hand the binding to
 * onBound and clear the cache.
 */
package app.debugui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T: ViewBinding>(
    viewBindingClass: Class<T>,
    private val fragment: Fragment
) {
    /**
     * Looked up once, at construction. Throws NoSuchMethodException if the class has no public
     * bind(View).
     */
    private val bindMethod = viewBindingClass.getMethod("bind", View::class.java)
    internal var binding: T? = null

    init {
        fragment.lifecycle
            .addObserver(object : DefaultLifecycleObserver {

                private val observer = ViewModelObserver(this@FragmentViewBindingDelegate)

                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observeForever(observer)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
                }
            })
    }

    internal var onBound: ((T) -> Unit)? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        // isAtLeast(INITIALIZED) fails only in DESTROYED, so only a destroyed view lifecycle is
        // rejected. Reading viewLifecycleOwner when there is no view throws before this check.
        if (!viewLifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Cannot access view bindings. View lifecycle is ${viewLifecycle.currentState}!")
        }

        // bind is static, so the receiver passed is null. requireView throws when the fragment has
        // no view.
        @Suppress("UNCHECKED_CAST")
        return (bindMethod.invoke(null, thisRef.requireView()) as T)
            .also { this.binding = it }
    }

}
