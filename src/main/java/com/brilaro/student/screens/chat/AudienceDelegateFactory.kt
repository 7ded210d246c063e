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
 * Sets up the participants list of an audience page.
 *
 * @property imageLoader The RequestManager for loading images.
 * @property chatPresenter The ChatListener for managing chat interactions.
 * @property clickListener A callback invoked when an audience is clicked.
 */
class AudienceDelegateFactory(
    val imageLoader: RequestManager,
    val chatPresenter: ChatListener,
    val clickListener: (ChatAudience) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ChatSidebarState.Participants, ViewAudienceModeBinding>) -> Unit {

    /**
     * Runs once when a view holder is created, so each page gets its own adapter and a single
     * divider decoration. Rows are filled later by the binder.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ChatSidebarState.Participants, ViewAudienceModeBinding>) {
        val adapter = AudienceDelegateAdapter(imageLoader, chatPresenter, clickListener)

        holder.binding.list.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        holder.bind(AudienceSectionBinder(holder, adapter))
    }
}
