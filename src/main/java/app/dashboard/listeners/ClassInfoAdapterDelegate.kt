/*
 * Sets up each class entry view holder by registering a binder that fills its views on every bind.
 */
package app.dashboard.listeners

import android.view.LayoutInflater
import com.brilaro.student.databinding.ItemClassInfoBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Sets up the view holder for [ClassEntryUi] items.
 */
class ClassInfoAdapterDelegate(
    private val listener: PlaybackInfoListener
) : (AdapterDelegateViewBindingViewHolder<ClassEntryUi, ItemClassInfoBinding>) -> Unit {

    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<ClassEntryUi, ItemClassInfoBinding>) {
        // The inflater comes from the holder's context, and the binder reuses it to inflate one
        // schedule row per entry.
        val inflater = LayoutInflater.from(adapterDelegateViewBinding.context)
        adapterDelegateViewBinding.bind(
            ClassInfoBinder(
                adapterDelegateViewBinding,
                inflater,
                listener
            )
        )
    }
}
