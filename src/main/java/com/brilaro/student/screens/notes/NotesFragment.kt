/*
 * Shows the notes screen by feeding the view model's state into a RecyclerView and a loading
 * indicator and an empty view, and sends typed text as a new note. The adapter is built lazily
 * with one delegate for date headers and one for notes, and the note delegate gets delete and
 * long-press actions bound to this fragment. onViewCreated wires the list first, then sets the
 * initial visibilities, then starts observing state, so the first emitted state overrides the
 * defaults. The send button tracks whether the input holds non-blank text.
 */
package com.brilaro.student.screens.notes

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.notes.ui.HiltFragment
import com.brilaro.student.databinding.FragmentNotesBinding
import com.brilaro.students.R
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpaceItemDecoration
import delegates.FragmentLazy
import app.stats.DialogManager
import extensions.throttledClicks
import javax.inject.Inject
import app.debugui.FragmentViewBindingDelegate
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.notes.ui.ChatTimestampBindingInflater
import app.notes.ui.ItemNoteBindingInflater
import app.notes.ui.NoteTypeMatcher
import app.notes.ui.ParentViewGroupBinder
import app.notes.ui.ParentViewGroupMapper
import app.notes.ui.TimestampItemMatcher
import app.notes.ui.createNote
import delegates.ItemDelegate
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class NotesFragment : HiltFragment(R.layout.fragment_notes) {

    val binding by FragmentViewBindingDelegate(FragmentNotesBinding::class.java, this)

    @Inject
    lateinit var logger: DialogManager

    @JvmField
    val viewModelLazy = viewModels<NotesViewModel>()
    private val viewModel: NotesViewModel by viewModelLazy

    /**
     * Rows are routed by the two matchers: date headers go to the timestamp delegate and notes go
     * to the note delegate.
     */
    val notesAdapter by FragmentLazy {
        NotesAdapter(
            NotesDiffCallback(),
            ItemDelegate(ChatTimestampBindingInflater, TimestampItemMatcher(), TimestampAdapterDelegate, ParentViewGroupMapper),
            ItemDelegate(ItemNoteBindingInflater, NoteTypeMatcher(), NoteAdapterDelegate(
                DeleteNoteAction(this),
                NoteLongPressAction(this),
            ), ParentViewGroupBinder),
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = notesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            val margin = resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
            addItemDecoration(SpaceItemDecoration(margin, margin))
        }

        // These defaults match the view model's initial Loading state until the observer below
        // runs.
        binding.empty.isGone = true
        binding.loading.isVisible = true

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.loading.isVisible = state is NotesState.Loading
            // For Loading and Error this yields an empty list, so the rows shown before are
            // cleared.
            val entries = (state as? NotesState.Data)?.entries.orEmpty()
            // The empty view appears only for loaded data with no rows; on Error both the loading
            // and empty views are hidden and the list is blank.
            binding.empty.isVisible = state is NotesState.Data && entries.isEmpty()
            notesAdapter.items = entries
        }

        binding.back.throttledClicks { findNavController().navigateUp() }
        // The send button is only shown while there is text to send
        binding.messageEdit.doAfterTextChanged { text -> binding.send.isVisible = !text.isNullOrBlank() }
        // doAfterTextChanged fires only on edits, so the starting state has to be set by hand.
        binding.send.isVisible = false

        // Reads the field at click time so the latest text is sent, then clears it.
        binding.send.throttledClicks {
            val text = binding.messageEdit.text.toString()
            // Launching in the view model's scope means the create call is not cancelled when this
            // view is destroyed.
            viewModel.viewModelScope.launch { viewModel.createNote(text) }
            // Clearing the field fires the text listener with blank text, which hides the send
            // button again.
            binding.messageEdit.setText("")
        }
    }
}
