package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

class UnmuteCoroutine(
    private val viewModel: ClassRoomViewModel
) {
    suspend fun run() {
        // Unmuting only requests audio focus here.
        viewModel.waitingRoomRepository.audioFocusRepository.requestAudioFocus()
    }
}
