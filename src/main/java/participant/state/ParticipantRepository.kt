package participant.state

import avatar.TrackId

/**
 * Every change goes through update() so collectors of flow() are told about it.
 */
interface ParticipantRepository {
    /**
     * The listener returns true when it changed something; only then is a new value emitted.
     */
    fun update(listener: (ParticipantList) -> Boolean)
    fun <T> access(block: (ParticipantList) -> T): T
    fun setTrack(streamId: String, trackId: TrackId)
    fun flow(): MappedFlow
    fun removeTrack(trackId: String)
    fun clear()
    fun removeParticipants(streamIds: ArrayList<String>)

    /** The participants of the given tracks leave the list. */
    fun removeParticipants(streamIds: List<String>) = removeParticipants(ArrayList(streamIds))
    /** Reads the participant list under the repository's lock (the flows' name for access). */
    fun <T> readLocked(block: (ParticipantList) -> T): T = access(block)
    /** [update] with the list as the block's receiver; the block returns whether it changed the list. */
    fun updateLocked(block: ParticipantList.() -> Boolean) = update { it.block() }
}
