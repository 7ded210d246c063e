/*
 * Enables both post actions only while the text has non-whitespace content; the other two watcher
 * callbacks do nothing.
 */
package app.qa.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.util.setEnabledWithAlpha
import com.brilaro.student.screens.qa.PostQuestionFragment

class PostQuestionTextWatcher(private val fragment: PostQuestionFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null or blank Editable, such as "   ", disables both post and postAnonymous through
        // setEnabledWithAlpha.
        fragment.binding.post.setEnabledWithAlpha(!s.isNullOrBlank())
        fragment.binding.postAnonymous.setEnabledWithAlpha(!s.isNullOrBlank())
    }
}
