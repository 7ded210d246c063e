/*
 * Every property here is computed on each read. chatReactionsPopup and clipboardRepository build a
 * new object per access, so a caller that needs the same instance twice must keep its own
 * reference.
 */
package com.brilaro.student.screens.notes

import api.rsp.NoteEntity
import com.brilaro.student.databinding.FragmentNotesBinding
import org.joda.time.DateTime

/*
 * The notes screen's views and the note's fields under the names the screen uses.
 */

val FragmentNotesBinding.back get() = backButton

/** "No notes yet", or the loading error. */
val FragmentNotesBinding.empty get() = emptyView

val FragmentNotesBinding.loading get() = loadingIndicator

val FragmentNotesBinding.send get() = sendButton

/** When the note was taken. */
val NoteEntity.timestamp: DateTime get() = ts

val NoteEntity.text: String get() = noteText

/** The dialogs this screen opened (closed with it). */
val NotesFragment.dialogsHolder get() = logger

/** The "Copy" pop-up of a note. */
val NotesFragment.chatReactionsPopup get() = app.chat.ui.CopyPopupFactory()

/**
 * requireContext throws while the fragment is not attached, so read this only while it is.
 */
val NotesFragment.clipboardRepository get() = app.chat.ui.ClipboardRepository(requireContext())
