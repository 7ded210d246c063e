/*
 * Adapts a Kotlin function to a LiveData Observer and exposes it through FunctionAdapter, so
 * wrappers around the same function compare equal and can be matched when an observer is removed.
 */
package app.background2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class UiObserverWrapper(val function: (BackgroundSelectUi) -> Unit) : Observer<BackgroundSelectUi>,
    FunctionAdapter {
    override fun onChanged(p0: BackgroundSelectUi) {
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match here, not only this class.
        return (other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        // Hashing the wrapped function keeps hashCode consistent with equals.
        return function.hashCode()
    }
}
