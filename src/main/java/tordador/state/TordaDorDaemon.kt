/*
 * Turns sub-room partition events into the room list shown to the user and keeps it in step with
 * the meeting connection. execute builds a listener that sends each event into stateEvents, starts
 * one collector that pairs the latest event with the connection state and writes a TordaDorState
 * to subRoomsRepository, and starts a second that pushes null on disconnect. Only then does it
 * register the listener with roomListener, so both collectors are already running before any event
 * can arrive.
 */
package tordador.state

import app.daemon.DaemonTask
import app.data.parsing.GsonResponseParser
import app.playback2.Connection
import app.socket2.eventListener
import app.socket2.toListener
import app.tordador.RequestType
import app.tordador.TordaDorEvent
import app.tordador.TordaDorEvent.TordaDorEventParticipant
import app.tordador.TordaDorState
import app.tordador.SubRooms
import app.tordador.isRecording
import app.tordador.participantsByRoom
import app.tordador.rooms
import auth.UserDataRepository
import avatar.MeetingParticipantRole
import com.shazzle.codegen.daggermodules.AssistedDaemon
import di.DependencyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import participant.state.ParticipantRepository
import session.repositories.SessionConnectionState
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class TordaDorDaemon(
    private val roomListener: ClassEventsUseCase,
    private val sessionSource: GsonResponseParser,
    private val subRoomsRepository: DependencyHolder,
    private val participantRepository: ParticipantRepository,
    private val currentMeetingRepository: SessionConnectionState,
    private val userDataRepository: UserDataRepository,
) : DaemonTask {

    /**
     * Replay of one with DROP_OLDEST keeps only the newest event and never suspends emit. A null
     * value means there is no partition, and the list gets cleared.
     */
    private val stateEvents = MutableSharedFlow<TordaDorEvent?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Holds the job of the combining collector started below.
     */
    private val launchedJobs = arrayListOf<Job>()

    override suspend fun execute(scope: CoroutineScope) {
        val eventListener = scope.eventListener(sessionSource, stateEvents::emit)
        val listener = RequestType.GET_SUB_ROOM_PARTITION_WITH_PARTICIPANTS.toListener(eventListener)

        launchedJobs += scope.launch {
            // combine emits only after both flows have emitted once, so nothing is written before
            // the first event or null, and then again on every change of either flow.
            stateEvents.combine(currentMeetingRepository.connectionState) { newState, connection ->
                newState to connection
            }.collect { (newState, connection) ->
                if (newState != null && connection.isConnected) {
                    // Each non-null event is expected to carry an active partition and a main
                    // room.
                    val partition = newState.activePartition!!

                    // The room whose participants include the current user
                    val owningRoomId = partition.participantsByRoom
                        ?.entries
                        ?.firstOrNull { room ->
                            room.value.entries.firstOrNull { it.key == userDataRepository.email.get() } != null
                        }
                        ?.key

                    // The main room always comes first, followed by the partition's other rooms in
                    // map order. The result is also stored in subRoomsRepository.cache before
                    // store is set.
                    val state = TordaDorState(
                        listItems = listOf(partition.mainRoom!!).plus(partition.rooms.values)
                            .map { event ->
                                // Named participants become rows; their cached media data is reset
                                val toUI: (Map.Entry<String, TordaDorEventParticipant>) -> SubRooms.Participant? = {
                                    val name = it.value.name
                                    if (name != null) {
                                        // Rebuilding a row resets the data of the matching
                                        // participant, found by map key, every time an event
                                        // arrives.
                                        participantRepository
                                            .readLocked { list -> list.findById(it.key) }
                                            ?.apply {
                                                data.reset()
                                            }

                                        SubRooms.Participant(
                                            name = name,
                                            role = it.value.role,
                                        )
                                    } else {
                                        // Nameless participants yield null and are dropped by
                                        // mapNotNull, though they still count toward studentCount.
                                        null
                                    }
                                }
                                val itemKind =
                                    if (partition.mainRoom!!.classId == event.classId) SubRooms.RoomType.Main
                                    else SubRooms.RoomType.TordaDor

                                // A room with no participant entry gets an empty map, so its lists
                                // are empty and its count is zero.
                                val participants = partition.participantsByRoom
                                    ?.get(event.classId) ?: mapOf()

                                // Each role filter matches one role exactly. A participant with
                                // any other role appears in none of the three lists.
                                val professors = participants
                                    .filter { it.value.role == MeetingParticipantRole.ProfRole.PROF }
                                val assistants = participants
                                    .filter { it.value.role == MeetingParticipantRole.CoInstructorRole.CO_INSTRUCTOR }
                                val tas = participants
                                    .filter { it.value.role == MeetingParticipantRole.TaRole.TA }

                                // The main room is always open. isOwnRoom is false everywhere when
                                // the user's email is found in no room. Example: with three
                                // students where one is named "Recorder-1", studentCount is 2.
                                SubRooms.Room(
                                    classId = event.classId,
                                    roomName = event.roomName,
                                    vtgsNumber = event.vtgsNumber,
                                    externalId = event.roomId,
                                    isOpen = event.isOpen || event.classId == partition.mainRoom!!.classId,
                                    isOwnRoom = event.classId == owningRoomId,
                                    kind = itemKind,
                                    professors = professors.mapNotNull(toUI),
                                    assistants = assistants.mapNotNull(toUI),
                                    tas = tas.mapNotNull(toUI),
                                    studentCount = participants
                                        .filterNot { it.value.name?.startsWith("recorder", ignoreCase = true) ?: false }
                                        .filter { it.value.role == MeetingParticipantRole.StudentRole.STUDENT }
                                        .size
                                )
                            },
                        isRecordingActive = partition.isRecording ?: false,
                    ).apply { subRoomsRepository.cache = this }

                    // Setting store is the step that publishes the new list.
                    subRoomsRepository.store.value = state
                } else {
                    // If the event is null or the meeting is not connected, an empty list is
                    // published and recording is reported as off.
                    subRoomsRepository.store.value = TordaDorState(listOf(), isRecordingActive = false)
                }
            }
        }

        scope.launch {
            // On disconnect, null replaces the replayed event, so a reconnect shows an empty list
            // until a fresh partition arrives rather than the old one.
            currentMeetingRepository.connectionState.collect { state ->
                if (state == Connection.Disconnected) {
                    stateEvents.emit(null)
                }
            }
        }

        // Subscribes only to the sub-room partition request type.
        roomListener.publishEvents(listOf(listener), false)
    }

    /**
     * The daemon has no condition that disables it.
     */
    override fun isEnabled(): Boolean = true
}
