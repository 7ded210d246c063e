package app.participants

/**
 * Функция продолжения подсчета количества всех участников сессии
 * (Instructors + Students)
 */
suspend fun totalParticipantCount(
    totalParticipants: TotalParticipants
): Int {
    // Set removes ids that appear among both instructors and students, so each person counts once.
    return (totalParticipants.instructors + totalParticipants.students.map { it.userId })
        .toSet().size
}
