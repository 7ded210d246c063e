package com.brilaro.student.screens.qa

import app.chat.QaMessageEntity
import app.chat.QaThreadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.repositories.SessionDataRepository

/*
 * The session settings QAViewModel follows, under the names it reads them by. SessionConfigDaemon
 * writes the class's settings into SessionDataRepository's flows (isSending, Q&A turned off, is
 * SessionDataRepository's own).
 */

/** Links in questions and answers are clickable (chatLinksClickable). */
val SessionDataRepository.qaItemsEnabled: Flow<Boolean> get() = isCameraOn

/** The side pane (chat, Q&A) is open unless the class is in discussion mode. */
val SessionDataRepository.rightPaneOpen: Flow<Boolean> get() = isConnecting.map { !it }

/** The question a thread starts with. */
val QaThreadData.qa: QaMessageEntity get() = message

/** The message's id, as the store keys threads by. */
val QaMessageEntity.sid: String get() = id

/** The rows were replaced: redraw the list. */
fun app.qa.ui.QaItemsAdapter.notifyChanges() = notifyDataSetChanged()
