/*
 * Assigning items hands the list to the adapter's AsyncListDiffer, which diffs it off the main
 * thread before updating the rows.
 */
package ui.delegate

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** The list adapter a screen hands its items to (TablesFragment passes its tables adapter). */
typealias Emitter<T> = AsyncListDifferDelegationAdapter<T>

/** Hands [items] to the adapter's differ. */
fun <T> AsyncListDifferDelegationAdapter<T>.emit(items: List<T>) {
    this.items = items
}
