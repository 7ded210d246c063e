package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that initiates leaving the class
 */
class LeaveClassJob(val model: ClassRoomViewModel) {
    /**
     * Leaving goes through the shared leave use case held by the class room model.
     */
    public suspend fun run() {
        model.leaveClassUseCase.leave()
    }
}
