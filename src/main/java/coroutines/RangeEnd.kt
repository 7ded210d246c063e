/*
 * Fold step over coroutine context elements. Once acc is true it stays true, so folding from false
 * tells whether any element is a RangeSwitch.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class RangeEnd(arity: Int) : Lambda<Boolean>(arity),
    Function2<Boolean, CoroutineContext.Element, Boolean> {

    companion object {
        @JvmField
        val instance = RangeEnd(2)
    }

    override fun invoke(acc: Boolean, elem: CoroutineContext.Element): Boolean {
        return acc || elem is RangeSwitch
    }
}
