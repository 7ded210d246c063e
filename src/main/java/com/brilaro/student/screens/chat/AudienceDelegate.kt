package com.brilaro.student.screens.chat

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.AudienceDelegateAdapter
import chatui.ChatListener
import com.bumptech.glide.RequestManager
import app.chat.ChatAudience
import com.brilaro.student.databinding.ViewAudienceModeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Sets up the channels list of an audience page.
 *
 * @property imageLoader The RequestManager used for loading images.
 * @property chatPresenter The ChatListener for handling chat events.
 * @property clickListener A function that handles clicks on an audience.
 */
class AudienceDelegate(
    val imageLoader: RequestManager,
    val chatPresenter: ChatListener,
    val clickListener: (ChatAudience) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ChatSidebarState.Channels, ViewAudienceModeBinding>) -> Unit {

    /**
     * Runs once when a view holder is created, so each page gets its own adapter and a single
     * divider decoration. Data binding happens later through bind().
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ChatSidebarState.Channels, ViewAudienceModeBinding>) {
        val adapter = AudienceDelegateAdapter(imageLoader, chatPresenter, clickListener)
        holder.binding.list.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // The binder is called on every bind of this holder, reusing the adapter made above.
        holder.bind(AudienceListBinder(holder, adapter))
    }
}
