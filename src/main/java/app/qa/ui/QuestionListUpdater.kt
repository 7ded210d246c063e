package app.qa.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.qa.QAFragment
import kotlinx.coroutines.launch

/**
 * Per (QaThreadsUiData) step: show the empty state or the list (depending
 * on whether any threads exist), mark the current thread in the list,
 * hand the new list to the adapter, and, when the current thread is no
 * longer in the list, pass null to the view model's thread selection.
 */
fun QuestionListUpdater(
    fragment: QAFragment,
    adapter: QaThreadListAdapter
): (app.qa.ui.QaThreadsUiData) -> Unit = { it: app.qa.ui.QaThreadsUiData ->
    fragment.binding.empty.visibility = when (it.threads.isEmpty()) {
        // Empty and list visibility are always opposites for the same threads list.
        true -> View.VISIBLE
        false -> View.GONE
    }
    fragment.binding.questionsHolder.visibility = when (it.threads.isNotEmpty()) {
        true -> View.VISIBLE
        false -> View.GONE
    }
    adapter.submitList(
        it.threads.map { thread ->
            QaThreadUi(
                item = thread,
                current = thread.question.id == it.current?.question?.id
            )
        }
    )
    when (it.current) {
        // With no current thread, every row gets isCurrent false and nothing needs clearing.
        null -> Unit
        else -> when (it.threads.any { thread -> thread.question.id == it.current.question.id }) {
            true -> Unit
            // Clears the selection when the current thread was removed from the list. It runs in
            // viewModelScope, so the fragment's lifecycle does not cancel it.
            false -> fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.selectThreadCoroutine(null)
            }
        }
    }
}
