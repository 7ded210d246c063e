/*
 * Two small sources the class room reads: one participant's live state for the full-screen view,
 * and whether the student presents the shared page.
 */
package com.brilaro.student.viewmodel

import app.members.UiParticipant
import kotlinx.coroutines.flow.Flow

/** One participant as they change (null once they leave), for the full-screen view. */
fun interface FullScreenParticipantSource {
    fun participant(participantId: String): Flow<UiParticipant?>
}

/** Whether the student presents the shared page (its controls are shown). */
interface PresentingSource {
    val isPresenting: Flow<Boolean>
}
