/*
 * Prepares the notes screen state from the notes repository. On creation it starts three
 * independent coroutines in viewModelScope: one sends an engagement event, one asks the notes to
 * load, and one collects the repository state and maps each emission into NotesState. Loaded notes
 * become one flat list, sorted by time and split under a date header for each day. The state
 * starts as Loading, so observers see that until the repository emits.
 */
package com.brilaro.student.screens.notes

import engagement.EngagementSender
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.SocketClient
import com.brilaro.student.screens.notes.NotesListItem.TimeStamp
import notes.usecases.CreateNoteUseCase
import notes.usecases.DeleteNoteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notes.NotesRepository
import app.notes.NotesState as NotesStateRepo
import org.joda.time.format.DateTimeFormat
import notes.usecases.LoadNotesUseCase
import engagement2.Engagement
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val notesRepository: NotesRepository,
    private val notesSource: LoadNotesUseCase,
    private val chatPresenter: SocketClient,
    val featureToggles: CreateNoteUseCase,
    val eventLogger: DeleteNoteUseCase,
    private val analytics: EngagementSender,
) : ViewModel() {

    /**
     * Only this class writes the state; the fragment reads it through the read-only LiveData
     * below.
     */
    private val mutableState: MutableLiveData<NotesState> = MutableLiveData(NotesState.Loading)
    val state: LiveData<NotesState> = mutableState

    init {
        viewModelScope.launch {
            analytics.dispatch(
                Engagement.Rest.ParamsRest(
                    "select",
                    "notes",
                    mapOf("ui" to "right-pane"),
                ),
            )
        }

        viewModelScope.launch {
            // Nothing is read from this call here; the rows shown come from the repository state
            // collected below.
            notesSource.loadNotes()
        }

        viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives, and the
            // mapping runs on viewModelScope's main dispatcher, so setting value directly is
            // allowed.
            notesRepository.state.collectLatest { state ->
                mutableState.value = when (state) {
                    is NotesStateRepo.Loading -> {
                        NotesState.Loading
                    }
                    is NotesStateRepo.Data -> {
                        // Sorting first matters because groupBy keeps the order in which keys
                        // first appear, so headers come out in date order: notes at day A 09:00,
                        // day A 08:00 and day B 10:00 give header A, the 08:00 note, the 09:00
                        // note, header B, the 10:00 note. Locale.US keeps the header text the same
                        // whatever the device language, and an empty list gives an empty Data,
                        // which the fragment shows as empty.
                        NotesState.Data(
                            state.list.sortedBy { entry ->
                                entry.timestamp
                            }.groupBy { note ->
                                note.timestamp.toString(
                                    DateTimeFormat.longDate().withLocale(Locale.US),
                                )
                            }.map { (timestampHeader, notesForHeader) ->
                                listOf(TimeStamp(timestampHeader)) + notesForHeader.map { note ->
                                    NotesListItem.Data(
                                        id = note.id,
                                        ts = note.timestamp,
                                        text = note.text,
                                    )
                                }
                            }.flatten(),
                        )
                    }
                    is NotesStateRepo.Error -> {
                        // The fragment clears the list on Error, so any rows shown before
                        // disappear.
                        NotesState.Error
                    }
                }
            }
        }
    }
}
