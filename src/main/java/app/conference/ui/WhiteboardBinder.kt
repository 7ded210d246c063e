/*
 * On each bind, ignoring the payloads, turns on the web view's white background and shows the
 * whiteboard controls. It then passes the holder's current whiteboard data, web view, controls and
 * zoom controls to updateWhiteboard. The first and fourth arguments are null.
 */
package app.conference.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.screen.UiState
import com.brilaro.student.databinding.FragmentWhiteboardBinding

class WhiteboardBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<UiState.UiWhiteboard, FragmentWhiteboardBinding>
) : Function1<List<*>, Unit> {

    override fun invoke(items: List<*>) {
        holder.binding.webView.setWhiteBackground(true)
        holder.binding.whiteboardControls.root.visibility = View.VISIBLE
        updateWhiteboard(
            null,
            holder.item.data,
            holder.binding.webView,
            null,
            holder.binding.whiteboardControls,
            holder.binding.zoomControls
        )
    }

}
