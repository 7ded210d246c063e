/*
 * Holds one user's optional display name and picture.
 */
package participant.state

data class ParticipantData(
    val name: String?,
    val picture: String?
)
