package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that changes the current page of the pdf-document
 *
 * @param page - number of page in pdf-document
 */
class ChangePdfPageJob(val model: ClassRoomViewModel, val page: Int) {
    /**
     * Passes page unchanged to the reaction repository, with no range check made here.
     */
    public suspend fun run() {
        model.reactionRepository.changePage(page)
    }
}
