/*
 * Setup for a page of class cards. Each page holder gets its own inner list adapter with one
 * delegate for class entries. Every bind replaces that adapter's items with the page's classes.
 */
package dashboardui

import app.dashboard.listeners.ClassEntryMatcher
import app.dashboard.listeners.ClassInfoAdapterDelegate
import app.dashboard.listeners.ClassesList
import app.dashboard.listeners.ItemClassInfoInflater
import app.dashboard.listeners.ParentViewBinder
import app.dashboard.listeners.PlaybackInfoListener
import com.brilaro.student.databinding.FragmentClassesHistoryBinding
import com.brilaro.student.screens.dashboard.ClassHistoryLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A page of class cards: its list does not scroll (a page holds two classes) and shows one card
 * per class; a card's join button goes to [listener].
 */
class RoomsPageSetup(
    private val listener: PlaybackInfoListener
) : (AdapterDelegateViewBindingViewHolder<ClassesList, FragmentClassesHistoryBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ClassesList, FragmentClassesHistoryBinding>) {
        // A new adapter is made for each holder, so pages never share their items.
        val adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegateViewBinding(
                ItemClassInfoInflater,
                ClassEntryMatcher(),
                ParentViewBinder,
                ClassInfoAdapterDelegate(listener)
            )
        )
        // The layout manager and adapter are set once, when the holder is set up, not on each
        // bind.
        holder.binding.recyclerView.layoutManager = ClassHistoryLayoutManager(holder.context)
        holder.binding.recyclerView.adapter = adapter
        holder.bind {
            // The adapter takes the page item's list itself, not a copy.
            adapter.items = holder.item.items
            // A full refresh: the whole list is swapped, so every card binds again.
            adapter.notifyDataSetChanged()
        }
    }
}
