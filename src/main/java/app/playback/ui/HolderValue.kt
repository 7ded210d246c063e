package app.playback.ui

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The holder's current item, under the name the playback binders read it by. */
internal val <I, V : ViewBinding> AdapterDelegateViewBindingViewHolder<I, V>.value: I get() = item
