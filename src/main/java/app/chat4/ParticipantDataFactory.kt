package app.chat4

import app.seating2.UserAtTableInfo

/**
 * This class is responsible for bundling participant data needed for the creation of ParticipantsCount data.
 */
internal class ParticipantDataFactory {
    /**
     * Only bundles its inputs; no counting or filtering happens here, and the map is passed as
     * given.
     */
    operator fun invoke(atTables: Map<String, UserAtTableInfo>, tableUsers: Int): ParticipantData {
        return ParticipantData(
            tableUsers = tableUsers,
            atTables = atTables
        )
    }
}
