/*
 * A continuation that stores the value it is resumed with, sets the sign bit of label, and then
 * calls model.post again with itself as the continuation.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostContinuation(
    private val model: QAViewModel,
    continuation: Continuation<Unit>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return model.post(null, null, this, false)
    }
}
