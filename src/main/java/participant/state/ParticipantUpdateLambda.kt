/*
 * Reconciles participants' audio and video track ids against a set of live stream ids, adds
 * participants for streams that no one claims, and reports whether anything changed.
 */
package participant.state

import app.log.Logger2
import app.collections.toPairList
import app.track.stripTrackSuffix
import avatar.TrackId

// Clears track ids that are no longer among the streams, then groups the remaining streams by participant.
class ParticipantUpdateLambda(
    private val state: ParticipantRepositoryImpl,
    private val streamIds: MutableSet<String>
) : (ParticipantList) -> Boolean {
    override fun invoke(gen: ParticipantList): Boolean {
        var hasChanges = false
        for (item in state.collection) {
            val video = item.videoTrackId
            val userId = item.userId
            // remove both tests and consumes the id, so after this loop the caller's set holds
            // only ids that no participant matched.
            if (video != null && !streamIds.remove(video)) {
                Logger2.d("Streams") { "updating participant $userId video: ${null}" }
                item.videoTrackId = null
                hasChanges = true
            }
            val audio = item.audioTrackId
            if (audio != null && !streamIds.remove(audio)) {
                Logger2.d("Streams") { "updating participant $userId audio: ${null}" }
                item.audioTrackId = null
                hasChanges = true
            }
        }
        val unmatched = mutableMapOf<String, TrackId>()
        for (id in streamIds) {
            val pid = id.stripTrackSuffix()
            // Ids that strip to the same key share one TrackId, and the first id of each kind
            // wins. An id with neither suffix still creates an entry with both tracks null.
            var (audio, video) = unmatched[pid] ?: TrackId(null, null)
            if (id.endsWith("-video") && video == null) {
                video = id
            } else if (id.endsWith("-audio") && audio == null) {
                audio = id
            }
            unmatched[pid] = TrackId(audio, video)
        }
        // addParticipants runs even when the map is empty. The result is true if a track was
        // cleared or any entry was built.
        return (hasChanges || unmatched.isNotEmpty()).also {
            state.addParticipants(unmatched.toPairList())
        }
    }
}
