package app.room

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.chat.ui.ClipboardRepository
import app.chat.ui.CopyPopupFactory
import com.brilaro.students.R

/** A long press on a question's or an answer's text offers to copy that text. */
class QuestionActions(private val fragment: Fragment) : (View, String) -> Unit {
    override fun invoke(view: View, text: String) {
        val context = fragment.requireContext()
        CopyPopupFactory().showCopyPopup(context, view) {
            ClipboardRepository(context).copy(text)
            Toast.makeText(context, fragment.getString(R.string.Copied), Toast.LENGTH_SHORT).show()
        }
    }
}
