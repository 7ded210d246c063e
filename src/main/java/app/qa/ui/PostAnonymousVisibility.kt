/*
 * Shows or hides the post screen's postAnonymous view; hiding uses GONE, so it takes no layout
 * space.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.screens.qa.PostQuestionFragment

class PostAnonymousVisibility(private val fragment: PostQuestionFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding.postAnonymous.visibility = if (show) View.VISIBLE else View.GONE
    }
}
