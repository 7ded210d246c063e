package delegates

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** The list adapter whose items the class screen's request mapper sets (adapterdelegates' differ adapter). */
typealias ItemsAdapter<T> = AsyncListDifferDelegationAdapter<T>
