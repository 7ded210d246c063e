package app.participants

import avatar.Participant

/**
 * Функция продолжения для представления супер-TA,
 * если он находится в комнате
 */
suspend fun superTaParticipant(data: SuperTaData): Participant? {
    // Returns null when superTa matches no participant or that participant is not in the room.
    return data
        .participants
        .find { participant ->
            participant.userId == data.superTa
        }
        .takeIf { participant ->
            data.inRoom.isNotEmpty() && data.inRoom.any { userInRoom ->
                userInRoom.userId == participant?.userId
            }
        }
}
