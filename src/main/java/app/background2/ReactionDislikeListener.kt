/*
 * Turns a (View) -> Unit lambda into a View.OnClickListener that passes every clicked view
 * straight to it.
 */
package app.background2

import android.view.View

/** A click handed to a (View) -> Unit handler (the chat message menu's dislike reaction). */
class ReactionDislikeListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}
