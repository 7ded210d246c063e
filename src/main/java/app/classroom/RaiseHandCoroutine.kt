package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

class RaiseHandCoroutine(
    private val viewModel: ClassRoomViewModel,
    private val raised: Boolean
) {
    suspend fun run() {
        // Suspends until the use case records the new hand state.
        viewModel.raiseHandUseCase.setRaised(
            raised = raised
        )
    }
}
