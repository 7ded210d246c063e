/*
 * Function object that returns a coroutine context element as a ChatAudienceItem, or null when it
 * is not one; instance is a shared one-argument copy.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChromakeyUseCase(arity: Int) : Lambda<ChatAudienceItem?>(arity),
    Function1<CoroutineContext.Element, ChatAudienceItem?> {

    companion object {
        @JvmField
        val instance = ChromakeyUseCase(1)
    }

    override fun invoke(element: CoroutineContext.Element): ChatAudienceItem? = element as? ChatAudienceItem
}
