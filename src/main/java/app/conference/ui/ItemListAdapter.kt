/*
 * A plain list adapter that hands each TordadorItem to whichever of the given delegates claims it,
 * without list diffing.
 */
package app.conference.ui

import app.tordador.TordadorItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ItemListAdapter(
    vararg delegates: AdapterDelegate<List<TordadorItem>>,
) : ListDelegationAdapter<List<TordadorItem>>(*delegates)
