/*
 * Backs the notes list with an adapter that computes list diffs off the main thread and hands each
 * row to whichever supplied delegate claims it.
 */
package com.brilaro.student.screens.notes

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class NotesAdapter(
    diffCallback: DiffUtil.ItemCallback<NotesListItem>,
    vararg delegates: AdapterDelegate<List<NotesListItem>>,
) : AsyncListDifferDelegationAdapter<NotesListItem>(
    diffCallback,
    *delegates,
)
