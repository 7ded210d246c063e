package app.members.participants

import app.members.UiParticipant

/**
 * Prefers the co-instructor and falls back to the mate.
 */
internal suspend fun wideScreenParticipantContinuation(state: MateAndCoInstructor): UiParticipant? =
        state.coInstructor ?: state.mate
