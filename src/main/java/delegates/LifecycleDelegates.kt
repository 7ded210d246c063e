package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.util4.LifecycleLazy

/** A value made on first use and dropped when [owner] (the property's holder) is destroyed. */
fun <T> lifecycleLazy(owner: LifecycleOwner, initializer: () -> T): LifecycleLazy<T> = LifecycleLazy(initializer)

/** A value made on first use and dropped with the fragment's view; the next view gets a new one. */
fun <T> Fragment.viewLifecycleLazy(initializer: () -> T): LifecycleLazy<T> =
    LifecycleLazy(initializer).also { it.viewScoped = true }
