/*
 * Fills one playback card's views from the PlaybackState in its adapter-delegate holder: the
 * capitalised room name, a "started by" line with the formatted owner name, and an avatar built
 * from the owner's name and picture.
 */
package com.brilaro.student.screens.dashboard

import com.brilaro.student.databinding.ItemPlaybackInfoBinding
import com.brilaro.student.app.util.NameFormatter
import com.brilaro.student.app.util.StringUtils
import com.brilaro.students.R
import app.participants2.UserAvatarUseCase as AvatarUseCase
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class PlaybackInfoBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<PlaybackState, ItemPlaybackInfoBinding>,
  private val avatarProvider: AvatarUseCase
) : (List<Any>) -> Unit {
  /**
   * The payload list is ignored; every call rebinds all three views from holder.item.
   */
  override fun invoke(it: List<Any>) {
    holder.binding.className.text =
      StringUtils.capitalize(holder.item.data.roomName)
    holder.binding.ownerName.text =
      holder.context.getString(R.string.started_by, NameFormatter.format(holder.item.data.ownerName, true))
    holder.binding.avatar.bindAvatar(
      avatarProvider.create(holder.item.data.ownerName, holder.item.data.ownerPicture)
    )
  }
}
