/*
 * Pairs two flags, with the shape of a suspend function taking two arguments. It returns the pair
 * at once and never touches the continuation.
 */
package app.tips

import kotlin.coroutines.Continuation

object PairConstructor : Function3<Boolean, Boolean, Continuation<Pair<Boolean, Boolean>>, Any?> {
    override fun invoke(first: Boolean, second: Boolean, continuation: Continuation<Pair<Boolean, Boolean>>): Any? {
        return first to second
    }
}
