/*
 * Maps each NotesState onto the notes screen: Loading shows only the spinner, Data fills the
 * adapter and shows the message list, and any other state shows the error text in the empty view
 * over an empty list.
 */
package com.brilaro.student.screens.notes

import android.view.View
import com.brilaro.students.R

class NotesStateObserver(private val fragment: NotesFragment): (NotesState) -> Unit {

    override fun invoke(notesState: NotesState) {
        when (notesState) {
            is NotesState.Loading -> {
                fragment.binding.empty.visibility = View.GONE
                fragment.binding.loading.visibility = View.VISIBLE
                fragment.binding.messageHolder.visibility = View.GONE
            }
            is NotesState.Data -> {
                fragment.notesAdapter.items = notesState.entries
                // With Data holding zero entries, the empty view shows alongside the message list,
                // which stays visible.
                fragment.binding.empty.visibility = if (notesState.entries.isEmpty())
                    View.VISIBLE
                else
                    View.GONE
                fragment.binding.loading.visibility = View.GONE
                fragment.binding.messageHolder.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.empty.visibility = View.VISIBLE
                fragment.binding.empty.setText(fragment.getString(R.string.error_loading_notes))
                fragment.binding.loading.visibility = View.GONE
                fragment.notesAdapter.items = emptyList()
                fragment.binding.messageHolder.visibility = View.GONE
            }
        }
    }

}
