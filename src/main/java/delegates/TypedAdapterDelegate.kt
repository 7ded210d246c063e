package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * adapterDelegateViewBinding's delegate with its arguments in the order the modules list gives
 * them: [on] picks the rows, [viewBinding] inflates one, [initializerBlock] sets up each holder and
 * [layoutInflater] gives the parent's inflater.
 */
@Suppress("FunctionName")
inline fun <reified I : T, T, V : ViewBinding> TypedAdapterDelegate(
    noinline on: (Any?, List<Any?>, Int) -> Boolean,
    noinline viewBinding: (LayoutInflater, ViewGroup) -> V,
    noinline initializerBlock: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding<I, T, V>(
    viewBinding,
    { item, items, position -> on(item, items, position) },
    layoutInflater,
    initializerBlock,
)
