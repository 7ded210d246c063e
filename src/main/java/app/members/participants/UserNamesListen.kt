/*
 * Maps each table user's id to its display name, asking the participant-data repository once per
 * user.
 */
package app.members.participants

import app.seating2.TableUser

class UserNamesListen(
    private val dependencies: UserNamesDependencies
) {
    suspend operator fun invoke(list: List<TableUser>): Map<String, String> {
        val result = mutableMapOf<String, String>()

        list.forEach { userAtTable ->
            val name = dependencies.participantDataRepository.getDisplayName(userAtTable.userId, null)
            // A repeated userId keeps its last name; empty input gives an empty map.
            result[userAtTable.userId] = name
        }

        return result
    }
}
