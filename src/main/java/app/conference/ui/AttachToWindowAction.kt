package app.conference.ui

import com.brilaro.student.databinding.FragmentVideoClipBinding
import app.screen.UiState

class AttachToWindowAction(
    private val fragment: VideoClipViewHolder,
    private val delegate: jl.a_2<UiState.UiVideoClip, FragmentVideoClipBinding>
) : () -> Unit {
    override fun invoke() {
        // Tells the player it is attached before anything is logged; logging runs only at level 2
        // or lower.
        fragment.youtubePlayer.onAttached()
        if (qm.h0_2.b <= 2) {
            val logger = qm.h0_2.f()
            val message = qm.h0_2.d(logger.b, "onViewAttachedToWindow " + b1.e_2.d(delegate.u))
            if (message != null) {
                tb.c_2.c(logger.a, message)
            }
        }
    }
}
