/*
 * Passes the stored file id, name and location to the model's forum download use case and suspends
 * until that call returns.
 */
package app.qa.ui

import com.brilaro.student.screens.qa.QAViewModel
import kotlinx.coroutines.CoroutineScope

class DownloadCoroutine(
    private val model: QAViewModel,
    private val fileId: String,
    private val fileName: String,
    private val fileLocation: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.downloadFileUseCase.downloadForum(fileId, fileName, fileLocation)
    }
}
