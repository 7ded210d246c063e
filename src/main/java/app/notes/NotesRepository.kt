/*
 * Keeps the notes list in a StateFlow that starts at Loading. load fetches the whole list and sets
 * Data or Error. create and delete call the API, then patch the list only while the state is Data.
 * Exceptions from the API are caught, so a failed call leaves the state unchanged.
 */
package app.notes

import app.network.api.NotesRepositoryApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import org.joda.time.DateTime

class NotesRepository(
    val notesUseCase: NotesRepositoryApi
) {

    val mutableState = MutableStateFlow<NotesState>(NotesState.Loading)
    val state = mutableState

    suspend fun delete(sessionKey: String, noteId: Long) {
        // The state changes only when the API answers true; false or a thrown exception keeps the
        // current state.
        runCatching { notesUseCase.delete(sessionKey, noteId) }.onSuccess {
            if(it) {
                mutableState.updateAndGet {
                    when(it) {
                        is NotesState.Data -> {
                            it.copy(it.list.toMutableList().apply {
                                // Every note with that id is removed, e.g. ids 1,2,3 minus 2 gives
                                // 1,3.
                                removeIf { it.noteId == noteId }
                            })
                        }
                        else -> {
                            // In Loading or Error the removal is not shown until the next load.
                            it
                        }
                    }

                }
            }
        }
    }

    suspend fun create(sessionKey: String, text: String) {
        runCatching {
            notesUseCase.create(
                sessionKey = sessionKey,
                visibilityScopeTo = "private",
                timestamp = DateTime(),
                noteText = text
            )
        }.onSuccess { newNote ->
            mutableState.updateAndGet {
                when(it) {
                    is NotesState.Data -> {
                        it.copy(it.list.toMutableList().apply {
                            add(newNote)
                        })
                    }
                    else -> {
                        it
                    }
                }

            }
        }
    }

    suspend fun load(sessionKey: String) {
        val newState = runCatching { notesUseCase.list(sessionKey) }.fold(
            onSuccess = { list ->
                NotesState.Data(list)
            },
            onFailure = {
                NotesState.Error
            }
        )
        // Replaces any state, including a list that create or delete has patched.
        mutableState.updateAndGet { newState }
    }
}
