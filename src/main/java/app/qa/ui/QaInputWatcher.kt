/*
 * Controls the QA screen's send view from the input text.
 */
package app.qa.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brilaro.student.screens.qa.QAFragment

class QaInputWatcher(private val fragment: QAFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Trimming comes first, so input of only spaces or newlines, such as "  ", keeps send hidden
     * with GONE.
     */
    override fun afterTextChanged(s: Editable?) { fragment.binding.send.visibility = if (s.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE }
}
