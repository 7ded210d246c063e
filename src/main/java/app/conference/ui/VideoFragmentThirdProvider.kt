/*
 * Supplies the current item's whiteboardData from holder.item each time it is called. It returns
 * null when the item has none and reflects whichever item is bound.
 */
package app.conference.ui

import app.screen.UiState.UiClasswideScreen
import app.whiteboard.WhiteboardEntry
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VideoFragmentThirdProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<UiClasswideScreen, FragmentVideoFragmentBinding>
) : Function0<WhiteboardEntry?> {
    override fun invoke(): WhiteboardEntry? {
        return holder.item.whiteboardData
    }
}
