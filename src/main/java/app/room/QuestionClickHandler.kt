package app.room

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.qa.QAFragment
import com.brilaro.students.R
import kotlinx.coroutines.launch

/** A question's or an answer's file: asks, then downloads it (id, file name, stored location). */
class QuestionClickHandler(private val fragment: QAFragment) : (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, location: String) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.download_file)
            .setMessage(fragment.getString(R.string.download_ask_text, name))
            .setPositiveButton(R.string.download) { _, _ ->
                val model = fragment.viewModel
                model.viewModelScope.launch { model.downloadFileUseCase.downloadForum(id, name, location) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
