/*
 * A recycle callback that only logs which binding was recycled. Player teardown happens in
 * VideoClipDetachAction, not here.
 */
package app.conference.ui

import app.log.Logger2
import app.log.describe
import app.screen.UiState.UiVideoClip
import com.brilaro.student.databinding.FragmentVideoClipBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class VideoClipRecycledAction(
    private val holder: AdapterDelegateViewBindingViewHolder<UiVideoClip, FragmentVideoClipBinding>
) : Function0<Unit> {

    override fun invoke() {
        Logger2.i { "onViewRecycled ${describe(holder.binding)}" }
    }
}
