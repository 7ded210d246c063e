package bindingdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/** The view-binding holder of AdapterDelegates' DSL, under the name the settings list uses. */
typealias DelegateBindingBuilder<I, V> = AdapterDelegateViewBindingViewHolder<I, V>

/**
 * adapterDelegateViewBinding under the settings list's names: [inflater] makes the row's binding,
 * [isViewType] picks the items, [delegateBindingBuilder] sets up each holder and [bindingFactory]
 * gives the layout inflater for a parent.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
inline fun <reified I : T, T, V : ViewBinding> ViewBindingDelegate(
    noinline inflater: (LayoutInflater, ViewGroup) -> V,
    noinline isViewType: (Any, List<T>, Int) -> Boolean,
    noinline delegateBindingBuilder: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    noinline bindingFactory: (ViewGroup) -> Any?,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding<I, T, V>(
    inflater,
    { item, items, position -> isViewType(item as Any, items, position) },
    { parent -> bindingFactory(parent) as LayoutInflater },
    delegateBindingBuilder,
)
