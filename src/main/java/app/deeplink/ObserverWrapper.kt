/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function. Two wrappers around the same function compare equal, as does any FunctionAdapter
 * observer with that delegate.
 */
package app.deeplink

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return (function == (other as FunctionAdapter).getFunctionDelegate())
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
