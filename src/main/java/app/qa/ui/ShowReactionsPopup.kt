/*
 * Shows the copy popup anchored at the pressed view with a CopyTextAction for its text, and hands
 * popup dismissal to ReactionsPopupDismissListener.
 */
package app.qa.ui

import android.view.View
import com.brilaro.student.screens.qa.QAFragment

class ShowReactionsPopup(
    private val fragment: QAFragment
) : (View, String) -> Unit {
    override fun invoke(v: View, text: String) {
        fragment.chatReactionsPopup
            .showCopyPopup(fragment.requireContext(), v, CopyTextAction(fragment, text))
            .setOnDismissListener(ReactionsPopupDismissListener(fragment))
    }
}
