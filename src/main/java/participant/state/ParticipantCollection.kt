/*
 * Keeps the meeting's participants in two views kept in step: a map by userId and lists keyed by a
 * role group string that getRole derives. add and remove change both views under lock. Reads copy
 * a list while holding the lock, so callers get a snapshot. equals and hashCode look only at the
 * id map.
 */
package participant.state

import app.log.Logger2
import avatar.MeetingParticipantRole
import avatar.Participant
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.LinkedList

class ParticipantCollection : Iterable<Participant>, ParticipantList {
    /**
     * Replay 1 with DROP_OLDEST keeps only the latest collection for late collectors. Nothing in
     * this class emits to it.
     */
    val updates = MutableSharedFlow<ParticipantCollection>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val participantsById = LinkedHashMap<String, Participant>()
    /**
     * A group's list is dropped once it is empty, so a missing key means nobody is in that group.
     */
    val participantsByRole = HashMap<String, MutableList<Participant>>(5)

   val lock = Any()

    /**
     * TA, gallery video and none roles count as students, and so does any role not listed.
     */
    private fun getRole(p: Participant): String = when {
        p.role == MeetingParticipantRole.ProfRole.PROF -> "instructor"
        p.role == MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR -> "co_instructor"
        p.role == MeetingParticipantRole.GalleryVideoRole.GALLERY_VIDEO ||
                p.role == MeetingParticipantRole.NoneRole.NONE ||
                p.role == MeetingParticipantRole.StudentRole.STUDENT ||
                p.role == MeetingParticipantRole.TaRole.TA -> "student"

        p.role == MeetingParticipantRole.ClasswideScreenRole.CLASSWIDE_SCREEN ||
                p.role == MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN ||
                p.role == MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN ||
                p.role == MeetingParticipantRole.TableScreenRole.TABLE_SCREEN -> "screen"
        else -> "student"
    }

    override fun findById(userId: String): Participant? =
        synchronized(lock) { participantsById[userId] }

    /**
     * Returns null when there is no instructor group, and throws rather than picking one when
     * there are two or more.
     */
    override fun getFirst(): Participant? = synchronized(lock) {
        participantsByRole["instructor"]?.toList()?.let { value ->
            if (value.size > 1) {
                throw IllegalStateException("There is more then 1 instructor '${value.joinToString()}'")
            }
            value.firstOrNull()
        }
    }

    override fun getAll(): List<Participant> = synchronized(lock) {
        participantsByRole["student"]?.toList().orEmpty()
    }

    /**
     * Despite the name, this returns the co_instructor group in the order its members were added.
     */
    override fun getAllOrdered(): List<Participant> = synchronized(lock) {
        participantsByRole["co_instructor"]?.toList().orEmpty()
    }

    /**
     * Participants are matched by userId, so another instance with the same id is removed too.
     */
    override fun remove(vararg participants: Participant) {

        Logger2.d(participants.joinToString())

        synchronized(lock) {
            participants.forEach { participant ->

                participantsById.remove(participant.userId)

                participantsByRole.values.forEach { list ->

                    list.removeIf { it.userId == participant.userId }

                }

                // drop the role buckets that became empty
                participantsByRole
                    .filter { participantsByRole[it.key]?.isEmpty() == true }
                    .forEach {
                        // filter built a separate map, so removing keys here does not disturb that
                        // iteration.
                        participantsByRole.remove(it.key)
                    }
            }
        }
    }

    /**
     * Role lists are not compared, only the entries of the id maps.
     */
    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true

        if (other == null || this.javaClass != other.javaClass) {
            return false
        }

        other as ParticipantCollection

        return synchronized(lock) {
            this.participantsById == other.participantsById
        }
    }

    override fun hashCode(): Int = synchronized(lock) {
        participantsById.keys.hashCode()
    }

    /**
     * Only the screen group is searched, so asking for a non-screen role such as STUDENT yields an
     * empty list.
     */
    override fun filter(role: MeetingParticipantRole): ArrayList<Participant> {
        return synchronized(lock) {
            participantsByRole["screen"]?.toList().orEmpty()
                .filterTo(ArrayList()) { it.role == role }
        }
    }

    override fun iterator(): Iterator<Participant> = synchronized(lock) {
        participantsById.values.iterator()
    }

    /**
     * Works as an upsert by userId: the map entry is replaced and the participant is appended to
     * the list of its current group.
     */
    override fun add(vararg participants: Participant) {
        synchronized(lock) {
            participants.forEach { participant ->
                participantsById[participant.userId] = participant
                // A participant re-added with a new role is first taken out of every bucket, and
                // buckets left empty are dropped.
                participantsByRole.values.forEach { old ->
                    old.removeIf { it.userId == participant.userId }
                }
                participantsByRole.values.removeAll { it.isEmpty() }
                // Example: a PROF already in instructor who is re-added as STUDENT leaves
                // instructor, which is dropped once empty, and is appended to student.
                val key = getRole(participant)
                val list = participantsByRole[key] ?: LinkedList()
                list.removeIf {
                    it.userId == participant.userId
                }
                list.add(participant)
                participantsByRole[key] = list
            }
        }
    }
}
