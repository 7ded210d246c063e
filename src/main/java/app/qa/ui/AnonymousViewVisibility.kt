/*
 * Shows or hides the QA screen's anonymous view; hiding uses GONE, so it takes no layout space.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.screens.qa.QAFragment

class AnonymousViewVisibility(private val fragment: QAFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding.anonymous.visibility = if (show) View.VISIBLE else View.GONE
    }
}
