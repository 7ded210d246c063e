/*
 * Function reference that shows the ReactionCountViews label for positive counts and hides it
 * (GONE) for zero or less, always setting its text from the formatter. For example, 3 shows
 * format(3), while 0 hides the label.
 */
package app.conference.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.controls.ReactionCountViews

class CountBadgeUpdater(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Int) -> Unit {
    override fun invoke(it: Int) {
        val receiver = this.receiver as ReactionCountViews
        receiver.label.visibility = if (it > 0) View.VISIBLE else View.GONE
        receiver.label.text = receiver.formatter.format(it)
    }
}
