package com.brilaro.student.screens.chat

import androidx.core.view.isVisible
import app.chat.ui.AudienceChannel
import app.chat.ui.AudienceDelegateAdapter
import com.brilaro.student.databinding.ViewAudienceModeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Binds the channels list of an audience page.
 *
 * @property viewHolder The view holder for the audience mode binding.
 * @property adapter The adapter displaying the channels.
 */
class AudienceListBinder(
    val viewHolder: AdapterDelegateViewBindingViewHolder<ChatSidebarState.Channels, ViewAudienceModeBinding>,
    val adapter: AudienceDelegateAdapter
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so every bind rebuilds the whole channels list.
     */
    override fun invoke(payloads: List<Any>) {
        viewHolder.binding.empty.isVisible = viewHolder.item.items.isEmpty()
        adapter.items = viewHolder.item.items.map {
            // Only the channel whose id equals the item's current id is marked selected.
            AudienceChannel(it, it.id == viewHolder.item.current)
        }
        // This redraws every row, because the list has just been replaced wholesale.
        adapter.notifyDataSetChanged()
    }
}
