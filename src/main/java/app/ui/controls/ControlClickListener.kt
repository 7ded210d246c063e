package app.ui.controls

import android.view.View
import app.poll2.VeldaTroUiData
import app.ui.widgets.VeldaTroHolder

/**
 * The quiz's submit button (the dispatcher's case 3, the only one the code uses): sends the typed
 * words (several joined by ";") as the answer to [argument]'s quiz.
 */
class ControlClickListener(val id: Int, val target: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = target as VeldaTroHolder
        val data = argument as VeldaTroUiData
        holder.answerVeldaTro(data.data.id, holder.binding.messageEdit.text?.toString().orEmpty())
    }
}
