package app.settings2

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The holder's bind block (AdapterDelegateViewBindingViewHolder.bind), as the settings rows name it. */
internal fun <I, V : ViewBinding> AdapterDelegateViewBindingViewHolder<I, V>.onBind(block: (List<Any>) -> Unit) = bind(block)

/** The item the holder shows now. */
internal fun <I, V : ViewBinding> AdapterDelegateViewBindingViewHolder<I, V>.item(): I = item
