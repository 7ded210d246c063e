/*
 * Returns screen share, else pinned, else instructor; null only when all three are null.
 */
package app.members.participants

import app.members.UiParticipant

class ClassWideScreenListenLambda {
    suspend operator fun invoke(
        screenShare: UiParticipant?,
        pinned: UiParticipant?,
        instructor: UiParticipant?,
    ): UiParticipant? = screenShare ?: pinned ?: instructor
}
