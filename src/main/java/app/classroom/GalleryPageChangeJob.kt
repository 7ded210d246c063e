package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that changes the gallery page
 *
 * @param page - number of the gallery page
 */
class GalleryPageChangeJob(val model: ClassRoomViewModel, val page: Int) {
    /**
     * Passes page unchanged to the nested repository's onPageChange, with no range check here.
     */
    public suspend fun run() {
        model.shareSessionRepository.repository.onPageChange(page)
    }
}
