package app.participants

import avatar.MeetingParticipantRole
import avatar.Participant

/**
 * Функция продолжения для представления списка
 * только со-преподавателей в комнате
 */
suspend fun coInstructorsInRoom(
    data: CoInstructorsData
): List<Participant> {
    return data
        .instructors
        // исключаем тех, кто сидит в рассадке с ролью TA
        .filterNot {
            // Only the first seating entry per user decides the TA exclusion; users without a seat
            // are kept.
            data.seating.firstOrNull { tableUser ->
                tableUser.userId == it.userId
            }?.role == MeetingParticipantRole.TaRole.TA
        }
        .filter { instructor ->
            data
                .inRoom
                .any { userInRoom ->
                    instructor.userId == userInRoom.userId
                }
        }
}
