package app.background2

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The item bound to the holder, as the background binders read it. */
internal fun <I : Any, V : ViewBinding> AdapterDelegateViewBindingViewHolder<I, V>.item(): I = item

/** Sets what binding the holder does (the DSL's bind), under the name the background delegates call. */
internal fun <I : Any, V : ViewBinding> AdapterDelegateViewBindingViewHolder<I, V>.onBind(block: (List<Any>) -> Unit) = bind(block)

/** The adapter's items, as the state mapper writes them. */
internal var <T : List<*>> ListDelegationAdapter<T>.value: T?
    get() = items
    set(value) { items = value }

/** Redraws the list after its items were replaced. */
internal fun <T : List<*>> ListDelegationAdapter<T>.notifyChanged() = notifyDataSetChanged()
