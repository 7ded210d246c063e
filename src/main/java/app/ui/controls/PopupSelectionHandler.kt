/*
 * Forwards a reaction picked in the popup to the controller's handler, then dismisses the popup
 * window.
 */
package app.ui.controls

import android.widget.PopupWindow
import reaction.Reaction

class PopupSelectionHandler(private val receiver: ReactionsController) : Function2<PopupWindow, Reaction, kotlin.Unit> {
    override fun invoke(window: PopupWindow, reaction: Reaction) {
        receiver.onSelected.invoke(reaction)
        window.dismiss()
    }
}
