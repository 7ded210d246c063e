/*
 * Click listener that toggles a quiz picture's size by flipping a tag on the picture view and
 * rebinding.
 */
package app.background2

import android.view.View
import app.poll2.VeldaTroUiData
import app.ui.widgets.VeldaTroHolder

/**
 * A tap on the quiz's picture (the dispatcher's case 3, the only one the code uses) switches it
 * between the square thumbnail (no tag) and the full-width picture (tagged), then rebinds the quiz.
 */
class PictureClickHandler(val id: Int, val target: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = target as VeldaTroHolder
        val picture = holder.binding.picture
        // null becomes true and true becomes null, so two taps restore the first state.
        picture.tag = if (picture.tag == null) true else null
        // argument must be the VeldaTroUiData the holder shows, or this cast throws.
        holder.bind(argument as VeldaTroUiData)
    }
}
