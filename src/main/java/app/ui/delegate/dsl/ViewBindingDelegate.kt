/*
 * Adapts loosely typed functions to adapterDelegateViewBinding: each lambda forwards to the
 * caller's function and casts the result. viewBinding must therefore return a V, and
 * layoutInflater must be a function from ViewGroup to LayoutInflater, or a cast fails once a
 * holder is created. on receives each item untyped, as its first argument.
 */
package app.ui.delegate.dsl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Shorter name for the holder type that initializerBlock receives.
 */
typealias DelegateBindingBuilder<I, V> = AdapterDelegateViewBindingViewHolder<I, V>

/**
 * adapterDelegateViewBinding's delegate as the app builds it: [viewBinding] inflates the item's
 * binding, [on] picks the items it shows, [initializerBlock] sets up each holder and
 * [layoutInflater] gives the inflater for a parent (a Kotlin or Java Function1). The inflaters are typed loosely, as the app's
 * inflater objects are.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
inline fun <reified I : T, T, V : ViewBinding> ViewBindingDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> Any,
    noinline on: (Any?, List<*>, Int) -> Boolean,
    noinline initializerBlock: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    layoutInflater: Any,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding<I, T, V>(
    { inflater, parent -> viewBinding(inflater, parent) as V },
    { item, items, position -> on(item, items, position) },
    { parent -> (layoutInflater as (ViewGroup) -> Any)(parent) as LayoutInflater },
    initializerBlock,
)
