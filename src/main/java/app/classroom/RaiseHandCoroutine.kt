package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RaiseHandCoroutine(
    private val viewModel: ClassRoomViewModel,
    private val raised: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The form the class screen launches: (view model, raised, the decompiled continuation slot). */
    constructor(viewModel: ClassRoomViewModel, raised: Boolean, continuation: Continuation<Unit>?) : this(viewModel, raised)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until the use case records the new hand state.
        viewModel.raiseHandUseCase.setRaised(
            raised = raised
        )
    }
}
