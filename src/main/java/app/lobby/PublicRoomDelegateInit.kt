/*
 * Setup run for each created view holder: it registers a PublicRoomBinder as the holder's bind
 * callback, so row contents are filled on every bind rather than once at creation.
 */
package app.lobby

import app.participants2.UserAvatarUseCase
import com.brilaro.student.databinding.ViewPublicRoomBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PublicRoomDelegateInit(
    val avatarUseCase: UserAvatarUseCase,
    val fragment: PublicPlaybackRoomsFragment,
) : (AdapterDelegateViewBindingViewHolder<PlaybackRoomData, ViewPublicRoomBinding>) -> Unit {
    override operator fun invoke(it: AdapterDelegateViewBindingViewHolder<PlaybackRoomData, ViewPublicRoomBinding>) {
        it.bind(PublicRoomBinder(avatarUseCase, it, fragment))
    }
}
