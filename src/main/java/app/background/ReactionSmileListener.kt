/*
 * Wraps a (View) -> Unit function as a View.OnClickListener and forwards each click's view to it.
 */
package app.background

import android.view.View

/** A click handed to a (View) -> Unit handler (the chat message menu's smile reaction). */
class ReactionSmileListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}
