package adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list adapter whose rows are diffed off the main thread. */
typealias DifferAdapter<T> = AsyncListDifferDelegationAdapter<T>
