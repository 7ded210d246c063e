package app.participants

import avatar.Participant

/**
 * Функция продолжения для представления списка
 * только студентов в комнате
 */
suspend fun studentsInRoom(data: StudentsInRoomData): List<Participant> {
    // Keeps participant order; empty inRoom yields an empty list.
    return data
        .participants
        .filter { participant ->
            data
                .inRoom
                .any { userInRoom ->
                    participant.userId == userInRoom.userId
                }
        }
}
