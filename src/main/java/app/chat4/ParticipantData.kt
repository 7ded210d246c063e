package app.chat4

import app.seating2.UserAtTableInfo

/**
 * This data class is responsible for bundling participant data needed for the creation of ParticipantsCount data.
 */
internal data class ParticipantData(
    val atTables: Map<String, UserAtTableInfo>,
    val tableUsers: Int
)
