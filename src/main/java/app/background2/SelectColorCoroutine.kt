/*
 * Suspend function object that applies a picked colour through selectColorSuspend; the scope
 * argument is ignored.
 */
package app.background2

import com.brilaro.student.screens.background.BackgroundSelectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The colour picker's confirm, launched in the view model's scope: [selectColorSuspend] with the picked colour. */
class SelectColorSuspend(
    private val viewModel: BackgroundSelectViewModel,
    private val color: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine, so cancelling that scope can stop it.
     */
    override suspend fun invoke(scope: CoroutineScope) = selectColorSuspend(viewModel, color)
}
