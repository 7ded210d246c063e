/*
 * Wraps participants as list rows: a student always carries a participant, while an instructor's
 * may be null.
 */
package com.brilaro.student.screens.conference

import members.Participant

sealed interface UiParticipant {
    data class UiStudent(val participant: Participant) : UiParticipant
    data class UiInstructor(val participant: Participant?) : UiParticipant
}
