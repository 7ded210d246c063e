package app.participants

import avatar.Participant

/**
 * @property instructors - вся группа преподавателей
 * (Instructor + CoInstructors)
 * @property students - студенты сессии
 */
data class TotalParticipants(
    val students: List<Participant>,
    val instructors: List<String?>
)
