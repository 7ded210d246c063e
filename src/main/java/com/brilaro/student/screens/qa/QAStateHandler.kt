/*
 * Applies each QAState emission to QAFragment's views. Empty clears the message adapter and shows
 * the empty-thread view. Data shows the message holder and hands the messages to the adapter. Exit
 * navigates up.
 */
package com.brilaro.student.screens.qa

import android.view.View
import androidx.navigation.fragment.findNavController
import app.qa.ui.QaItemsAdapter

class QAStateHandler(
    private val adapter: QaItemsAdapter,
    private val fragment: QAFragment,
) : Function1<QAState?, Unit> {

    override fun invoke(state: QAState?) {
        when (state) {
            is QAState.Empty -> {
                adapter.items = emptyList()
                adapter.notifyChanges()
                fragment.binding.messageHolder.visibility = View.GONE
                fragment.binding.emptyThread.visibility = android.view.View.VISIBLE
            }

            QAState.Exit -> {
                // Navigate back
                fragment.findNavController().navigateUp()
            }

            is QAState.Data -> {
                fragment.binding.messageHolder.visibility = View.VISIBLE
                fragment.binding.emptyThread.visibility = View.GONE
                adapter.items = state.messages
                adapter.notifyChanges()
            }

            // A null state changes nothing, so the views keep showing the last state applied.
            null -> {}
        }
    }
}
