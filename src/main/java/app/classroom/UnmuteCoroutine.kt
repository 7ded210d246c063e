package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

class UnmuteCoroutine(
    private val viewModel: ClassRoomViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the unmute button launches (the continuation slot is the decompiled form's). */
    constructor(viewModel: ClassRoomViewModel, continuation: kotlin.coroutines.Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Unmuting only requests audio focus here.
        viewModel.waitingRoomRepository.audioFocusRepository.requestAudioFocus()
    }
}
