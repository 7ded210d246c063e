/*
 * Builds participants from stream names and track ids into one ParticipantCollection and publishes
 * that collection after changes. Every change goes through update, whose block runs under a
 * ReentrantLock. Only when the block returns true is the same collection instance emitted to
 * collection.updates. flow wraps those emissions, and each participant's display data comes from
 * the injected ParticipantDataRepository.
 */
package participant.state

import app.log.Logger2
import app.track.decodeKey
import app.track.resolveTrackPath
import app.track.stripTrackSuffix
import app.track.toVideoKey
import avatar.MeetingParticipantRole
import avatar.Participant
import avatar.TrackId
import avatar.TrackRoles
import avatar.UserParticipantData
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@AssistedRepository(clz = ParticipantRepository::class)
class ParticipantRepositoryImpl constructor(
    private val participantDataRepository: ParticipantDataRepository
) : ParticipantRepository {
    internal val collection = ParticipantCollection()
    /**
     * It is reentrant, so a block inside update can call addParticipants or access on the same
     * thread.
     */
    private val lock: ReentrantLock = ReentrantLock(false)

    override fun flow(): MappedFlow {
        // onStart hands each new collector the current collection at once, even before any change
        // has been emitted.
        return MappedFlow(collection.updates.onStart { emit(collection) })
    }

    override fun <T> access(block: (ParticipantList) -> T): T = lock.withLock {
        block.invoke(collection)
    }

    override fun update(
        listener: (ParticipantList) -> Boolean
    ) {
        // The same instance is mutated and then emitted. A shared flow, unlike a state flow, does
        // not drop a value for being equal to the previous one.
        val updatedCollection = collection

        val changed = lock.withLock {
            listener.invoke(updatedCollection)
        }

        // Emission happens after the lock is released. With DROP_OLDEST, tryEmit replaces the
        // replayed value instead of waiting for collectors.
        if (changed) {
            if (!collection.updates.tryEmit(updatedCollection)) {
                error("Cannot emit new value")
            }
        }
    }

    /**
     * Streams whose resolved id already exists only get their tracks updated. The rest become new
     * participants, which are added in one call.
     */
    internal fun addParticipants(streams: Collection<Pair<String, TrackId>>) {
        Logger2.d("createParticipants ${streams.joinToString { "${it.first} = ${it.second}" }}")

        val participants = streams.mapNotNull {
            val streamName = it.first
            val trackId = it.second

            val id = streamName.resolveTrackPath()

            val existingParticipant = collection.findById(id)

            val role = TrackRoles.roleFromTrackId(streamName.toVideoKey())

            val isClasswideOrCoTableOrInstructorScreen = role == MeetingParticipantRole.ClasswideScreenRole.CLASSWIDE_SCREEN
                    || role == MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN
                    || role == MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN
                    || role == MeetingParticipantRole.TableScreenRole.TABLE_SCREEN

            // Screen roles take their user key from decodeKey, and all other roles use the
            // resolved path that also serves as the id.
            val userData = if (isClasswideOrCoTableOrInstructorScreen) {
                streamName.decodeKey()
            } else {
                streamName.resolveTrackPath()
            }

            val userParticipantData = UserParticipantData(
                userId = userData,
                customersRepository = participantDataRepository
            )

            when {
                existingParticipant != null -> {
                    existingParticipant.updateTracks(streamName, trackId)
                    null
                }

                else -> {

                    Logger2.d("creating participant $id video: ${trackId.videoKey} audio ${trackId.audioKey}")

                    Participant(
                        id,
                        streamName,
                        trackId.videoKey,
                        trackId.audioKey,
                        role,
                        userParticipantData
                    )
                }
            }
        }.toTypedArray()

        // add upserts by userId, so if two streams in one batch resolve to the same new id, the
        // last one wins.
        collection.add(*participants)
    }

    /**
     * This always reports a change. On a role change the old participant is removed and a new one
     * is built from this stream alone, so tracks held by the old object are not carried over.
     */
    override fun setTrack(streamId: String, trackId: TrackId) {
        update { e ->
            val id = streamId.resolveTrackPath()
            val existingParticipant = e.findById(id)

            val role = TrackRoles.roleFromTrackId(streamId.toVideoKey())

            when {
                existingParticipant != null -> {
                    if (role == existingParticipant.role) {
                        existingParticipant.updateTracks(streamId, trackId)
                    } else {
                        e.remove(existingParticipant)
                        addParticipants(listOf(streamId to trackId))
                    }
                }

                else -> {
                    addParticipants(listOf(streamId to trackId))
                }
            }

            true
        }
    }

    override fun removeTrack(trackId: String) {
        val id = trackId.stripTrackSuffix().resolveTrackPath()

        update {
            val participant = collection.findById(id)

            if (participant != null) {
                // A suffix other than -video or -audio changes nothing but still returns true, so
                // collectors are notified.
                when {
                    trackId.endsWith("-video") -> {
                        Logger2.d("updating participant $id video: null")
                        participant.videoTrackId = null
                    }

                    trackId.endsWith("-audio") -> {
                        Logger2.d("updating participant $id audio: null")
                        participant.audioTrackId = null
                    }

                }
                return@update true
            } else {
                return@update false
            }
        }
    }

    override fun clear() {
        update {
            // It takes the collection's own lock because both maps are emptied directly, and the
            // update always emits.
            synchronized(collection.lock) {
                collection.participantsByRole.clear()
                collection.participantsById.clear()
            }

            true
        }
    }

    override fun removeParticipants(streamIds: ArrayList<String>) {
        // Duplicate ids collapse into the set. ParticipantUpdateLambda's result then decides
        // whether update emits.
        val set = streamIds.toSet()

        this.update(

            ParticipantUpdateLambda(this, set.toMutableSet())

        )

    }
}
