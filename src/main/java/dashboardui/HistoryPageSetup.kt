/*
 * The setup block for the playback page's view holder. It registers a PlaybackInfoBinder, built
 * from the holder and the avatar use case, as the holder's bind action.
 */
package dashboardui

import app.participants2.UserAvatarUseCase
import com.brilaro.student.databinding.ItemPlaybackInfoBinding
import com.brilaro.student.screens.dashboard.PlaybackInfoBinder
import com.brilaro.student.screens.dashboard.PlaybackState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The playback card page: room name, who started it and the owner's avatar. */
class HistoryPageSetup(
    private val avatarUseCase: UserAvatarUseCase
) : (AdapterDelegateViewBindingViewHolder<PlaybackState, ItemPlaybackInfoBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PlaybackState, ItemPlaybackInfoBinding>) {
        // Runs once for each holder; the registered binder then runs on every bind.
        holder.bind(PlaybackInfoBinder(holder, avatarUseCase))
    }
}
