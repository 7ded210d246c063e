package app.classroom

import com.brilaro.student.viewmodel.TablesViewModel

/**
 * Job that initiates leaving the class
 */
class TablesLeaveClassJob(val model: TablesViewModel) {
    /**
     * Leaving goes through the shared leave use case held by the tables model.
     */
    public suspend fun run() {
        model.leaveClassUseCase.leave()
    }
}
