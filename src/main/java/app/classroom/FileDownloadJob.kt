package app.classroom

import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that downloads a file
 *
 * @param src - source of the file
 * @param fileName - name of file
 */
class FileDownloadJob(val model: ClassRoomViewModel, val src: String, val fileName: String) {
    /**
     * Not suspending, so it can be called outside a coroutine and passes src and fileName straight
     * to the service.
     */
    public fun run() {
        model.roomStateRepository.fileDownloadService.download(src, fileName)
    }
}
