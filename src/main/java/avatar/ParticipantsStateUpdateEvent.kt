package avatar

/**
 * Per-user flags keyed by user name; a snapshot lists only users whose flag is true, an update
 * carries true or false for each user it names.
 */
data class ParticipantsStateUpdateEvent(
    val micBlockedStates: Map<String, Boolean>,
    val observingTableStates: Map<String, Boolean>,
    val videoOffStates: Map<String, Boolean>,
    val galleryOutOptStates: Map<String, Boolean>,
    val audioUnMutedStates: Map<String, Boolean>,
    val discussionModeUsers: Set<String>
)
