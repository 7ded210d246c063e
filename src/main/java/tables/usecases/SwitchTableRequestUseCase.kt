/*
 * Sends a table switch request over the socket and returns the current user's resulting seat. It
 * first registers a SeatingArrangement listener that writes each payload into a local state flow.
 * It then builds a StudentSwitchVtg payload from the target ids and the session's room, stream and
 * strategy, and pushes it. Finally it suspends until a non-null arrangement arrives.
 */
package tables.usecases

import api.rsp.SeatingStrategy
import app.network.parsing.PayloadParser
import app.seating2.SeatingArrangementEntity
import app.seating2.TableUserEntity
import app.socket2.eventListener
import app.socket2.toListener
import json.buildJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository
import usecase.ClassEventsUseCase

class SwitchTableRequestUseCase(
    val tableStore: ClassEventsUseCase,
    private val userSession: PayloadParser,
    val scope: CoroutineScope,
    val switchSocket: SwitchTableSocketClient,
    val currentRoom: PlatformInfo,
    val stateStore: CurrentMeetingRepository,
) {

    suspend fun listen(
        movingToVtg: Int,
        movingToVtgDBId: Int
    ): TableUserEntity? {
        // Starts as null so the wait below skips the initial value and resumes only on an
        // arrangement from the listener.
        val seatingArrangement = MutableStateFlow<SeatingArrangementEntity?>(null)
        val eventListener = eventListener<Any?>(scope, userSession) { arrange ->
            seatingArrangement.update {
                arrange as SeatingArrangementEntity?
            }
        }
        listOf(
            SeatingArrangementType.SEATING_ARRANGEMENT.toListener(eventListener)
        ).apply {
            // Registered before the push so that an arrangement arriving right after it still
            // reaches the state flow.
            tableStore.publishEvents(this, true)
        }

        val userName = currentRoom.getUserName()
        val meetingData = stateStore.currentMeetingRepository.sessionData.value

        // Without session data nothing is pushed and null is returned at once.
        return meetingData?.let { meetingHolder ->
            val roomId = meetingHolder.roomId
            val streamId = meetingHolder.userStreamId
            val strategy = meetingHolder.seatingStrategy
            val jsonObject = buildJsonObject {
                put("movingToVtg", movingToVtg)
                put("movingToVtgDBId", movingToVtgDBId)
                put("forcedToSwitch", false)
                put("userName", userName)
                put("roomId", roomId)
                put("currentVideoStreamId", streamId)

                // Any other strategy value is sent as a null vtgStrategy.
                val strategyName = when (strategy) {
                    SeatingStrategy.InstructorControlled -> "INSTRUCTOR_CONTROLLED"
                    SeatingStrategy.StudentControlled -> "STUDENT_CONTROLLED"
                    else -> null
                }
                put("vtgStrategy", strategyName)
            }
            switchSocket.baseSocketConnector.push("StudentSwitchVtg", jsonObject)
            // Waits for the next seating arrangement and picks the current user's entry
            val seatingArrangementEntity = seatingArrangement.filterNotNull().first()
            // Entries are matched on the user name from PlatformInfo; the result is null if that
            // user is absent from current.
            seatingArrangementEntity.current.firstOrNull { it.userId == userName }
        }
    }
}
