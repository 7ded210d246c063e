package ui.delegate.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.delegate.dsl.ViewBindingDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The view-binding adapter delegate under the name the quiz's option list uses ([ViewBindingDelegate]). */
@Suppress("FunctionName")
inline fun <reified I : T, T, V : ViewBinding> ViewTypeDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup) -> Any,
    noinline on: (Any?, List<*>, Int) -> Boolean,
    noinline initializerBlock: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    layoutInflater: Any,
): AdapterDelegate<List<T>> = ViewBindingDelegate(viewBinding, on, initializerBlock, layoutInflater)
