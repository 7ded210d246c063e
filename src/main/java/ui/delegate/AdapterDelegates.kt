package ui.delegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** An adapterdelegates4 delegate over a list of [T] (the name the playback pager's adapter uses). */
typealias AdapterDelegate<T> = com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<T>>

/** An adapter that diffs its [T] items in the background and routes them to its delegates. */
typealias DelegateAdapter<T> = AsyncListDifferDelegationAdapter<T>
