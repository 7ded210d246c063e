package com.brilaro.student.screens.qa

import app.chat.QaMessageEntity
import app.chat.QaThreadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.repositories.SessionDataRepository

/*
 * What QAViewModel derives from the class's settings, which SessionConfigDaemon writes into
 * SessionDataRepository's flows.
 */

/** The side pane (chat, Q&A) is open unless the class is in discussion mode. */
val SessionDataRepository.rightPaneOpen: Flow<Boolean> get() = isDiscussionMode.map { !it }

/** The question a thread starts with. */
val QaThreadData.qa: QaMessageEntity get() = message

/** The message's id, as the store keys threads by. */
val QaMessageEntity.sid: String get() = id

/** The rows were replaced: redraw the list. */
fun app.qa.ui.QaItemsAdapter.notifyChanges() = notifyDataSetChanged()
