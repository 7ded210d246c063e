/*
 * Adapter for QaThreadUi lists that diffs updates asynchronously with the given callback and draws
 * items through the delegates passed in.
 */
package app.qa.ui

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class QaThreadListAdapter(
    diffCallback: DiffUtil.ItemCallback<QaThreadUi>,
    vararg bindingInflaters: AdapterDelegate<List<QaThreadUi>>
) : AsyncListDifferDelegationAdapter<QaThreadUi>(diffCallback, *bindingInflaters)
