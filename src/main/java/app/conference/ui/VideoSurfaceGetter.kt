/*
 * Wraps a table-screen view holder as a whiteboard supplier. It returns null when the bound item
 * has no whiteboard data.
 */
package app.conference.ui

import app.whiteboard.WhiteboardEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.brilaro.student.databinding.FragmentVideoFragmentBinding
import app.screen.UiState

class VideoSurfaceGetter(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiTableScreen, FragmentVideoFragmentBinding>,
) : () -> WhiteboardEntry? {
    /**
     * Gives the bound table screen's whiteboard, read at call time.
     */
    override fun invoke(): WhiteboardEntry? = holder.item.whiteboardData
}
