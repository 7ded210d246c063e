package app.participants

/**
 * Функция продолжения подсчета количества преподавателей
 * (Instructor + CoInstructors)
 */
suspend fun classParticipantIds(
    instructors: Instructors,
): List<String?> {
    // Null instructor id is kept as one null entry; distinct drops duplicate ids across instructor
    // and co-instructors.
    return listOf(
        instructors.instructor?.userId
    )
        .plus(instructors.coInstructors.map { it.userId })
        .distinct()
}
