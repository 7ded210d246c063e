package app.conference.ui

import android.view.View
import app.screen.UiState
import com.brilaro.student.databinding.FragmentWhiteboardBinding

/**
 * Binds a whiteboard item: forces a white web view background, shows the controls and passes the
 * current data to updateWhiteboard.
 */
class WhiteboardBinder(
    private val holder: jl.a_2<UiState.UiWhiteboard, FragmentWhiteboardBinding>
) : Function1<List<*>, Unit> {

    override fun invoke(items: List<*>) {
        holder.u.webView.setWhiteBackground(true)
        holder.u.whiteboardControls.root.visibility = View.VISIBLE
        // The first and fourth arguments are passed as null.
        updateWhiteboard(
            null,
            holder.u().data,
            holder.u.webView,
            null,
            holder.u.whiteboardControls,
            holder.u.zoomControls
        )
    }

}
