package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that enables file sharing
 */
class EnableFileSharingJob(val model: ClassRoomViewModel) {
    /**
     * Enabling file sharing here means calling approve on the live document sharing repository.
     */
    public suspend fun run() {
        model.obmeRioSharingRepository.approve()
    }
}
