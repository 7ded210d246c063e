/*
 * Binds one public playback room row: resolves the owner's avatar, fills the owner name and a
 * pluralised participants label, and wires the join button. It runs as the holder's bind callback,
 * so each rebind sets the click listener again along with the texts; the payload list it receives
 * is not read.
 */
package app.lobby

import app.participants2.UserAvatarUseCase
import app.rooms.JoinClickListener
import app.ui.util.ViewUtils
import com.brilaro.student.databinding.ViewPublicRoomBinding
import com.brilaro.students.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PublicRoomBinder(
    val avatarUseCase: UserAvatarUseCase,
    val itemBinding: AdapterDelegateViewBindingViewHolder<PlaybackRoomData, ViewPublicRoomBinding>,
    val fragment: PublicPlaybackRoomsFragment,
) : (List<Any>) -> Unit {
    override operator fun invoke(it: List<Any>) {
        val avatarInfo = avatarUseCase.resolveAvatar(
            itemBinding.item.ownerName,
            itemBinding.item.ownerPicture
        )
        itemBinding.binding.ownerPicture.bindAvatar(avatarInfo)
        ViewUtils.setThrottledClickListener(
            itemBinding.binding.join,
            JoinClickListener(1, fragment, itemBinding)
        )
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so a count of 1 picks the singular form and prints 1.
        itemBinding.binding.tableName.text = fragment.resources.getQuantityString(
            R.plurals.participants,
            itemBinding.item.participantsCount,
            itemBinding.item.participantsCount
        )
        itemBinding.binding.ownerName.text = itemBinding.item.ownerName
    }
}
