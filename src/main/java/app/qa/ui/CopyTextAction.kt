/*
 * Copies the given text through the fragment's clipboard repository and then shows a short Copied
 * toast; ShowReactionsPopup uses it as the popup's copy action.
 */
package app.qa.ui

import android.widget.Toast
import com.brilaro.student.screens.qa.QAFragment
import com.brilaro.students.R

class CopyTextAction(private val fragment: QAFragment, private val text: String) : () -> Unit {
    override fun invoke() {
        fragment.clipboardRepository.copy(text)
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.Copied), Toast.LENGTH_SHORT).show()
    }
}
