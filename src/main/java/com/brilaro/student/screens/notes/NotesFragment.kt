package com.brilaro.student.screens.notes

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import chat.ChatListener
import com.brilaro.student.databinding.FragmentNotesBinding
import com.brilaro.students.R
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpaceItemDecoration
import delegates.FragmentLazy
import app.stats.DialogManager
import extensions.throttledClicks
import images.ImageLoader
import javax.inject.Inject
import app.debugui.FragmentViewBindingDelegate

@AndroidEntryPoint(Fragment::class)
class NotesFragment : Hilt_NotesFragment(R.layout.fragment_notes) {

    private val binding by FragmentViewBindingDelegate(FragmentNotesBinding::class.java, this)

    @Inject
    lateinit var presenter: ChatListener

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var logger: DialogManager

    private val viewModel: NotesViewModel by viewModels()

    /**
     * Tied to the fragment, so the adapter and its delegate callbacks are built once on first use
     * in onViewCreated.
     */
    private val notesAdapter by FragmentLazy {
        NotesAdapter(
            NotesDiffCallback(),
            TimestampAdapterDelegate(),
            NoteAdapterDelegate(
                onDeleteNote = { presenter.onDeleteNote(it.id) },
                onNoteLongPress = { presenter.onLongPressDependents(it) },
            ),
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            adapter = notesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            val margin = resources.getDimensionPixelSize(R.dimen.classes_recycler_view_margin)
            addItemDecoration(SpaceItemDecoration(margin, margin))
        }

        // The empty view stays hidden and the spinner shows until the first state arrives, so an
        // empty list is never claimed before loading finishes.
        binding.empty.isGone = true
        binding.loading.isVisible = true

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.loading.isVisible = state is NotesState.Loading
            // Loading and Error both clear the list; only Data supplies entries.
            val entries = (state as? NotesState.Data)?.entries.orEmpty()
            // Empty is shown only for loaded data with no entries, never for Error or Loading.
            binding.empty.isVisible = state is NotesState.Data && entries.isEmpty()
            notesAdapter.items = entries
        }

        binding.back.throttledClicks { this.presenter.onNotesBack() }
        // The send button is only shown while there is text to send
        binding.messageEdit.doAfterTextChanged { text -> binding.send.isVisible = !text.isNullOrBlank() }
        // Starts hidden because doAfterTextChanged fires only on later edits, not for the initial
        // empty text.
        binding.send.isVisible = false

        // Reads the field at click time so the latest text is sent; the field is not cleared here.
        binding.send.throttledClicks { this.presenter.onSendNote(binding.messageEdit.text.toString()) }
    }
}
