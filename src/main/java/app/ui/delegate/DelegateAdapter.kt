package app.ui.delegate

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * An adapter of items of type [T] shown by the first of [delegates] that accepts each item; the list
 * is diffed with [diffCallback] on setItems.
 */
open class DelegateAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    delegates: Array<out AdapterDelegate<List<T>>>,
) : AsyncListDifferDelegationAdapter<T>(diffCallback, *delegates)
