package recycler

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The tutorial pager's adapter: its items are the slides' image resources, drawn by the given
 * delegates.
 */
class TutorialPagerAdapter(vararg delegates: AdapterDelegate<List<Int>>) : ListDelegationAdapter<List<Int>>(*delegates)
