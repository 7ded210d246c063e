package app.participants

import avatar.Participant

/**
 * @property instructor - главный преподаватель
 * @property coInstructors - со преподаватели курса
 */
data class Instructors(
    val instructor: Participant?,
    val coInstructors: List<Participant>,
)
