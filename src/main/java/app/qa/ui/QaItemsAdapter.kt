/*
 * RecyclerView adapter over a list of Any? whose rows are created and bound by the passed
 * delegates.
 */
package app.qa.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class QaItemsAdapter(vararg delegates: AdapterDelegate<List<Any?>>) : ListDelegationAdapter<List<Any?>>(*delegates)
