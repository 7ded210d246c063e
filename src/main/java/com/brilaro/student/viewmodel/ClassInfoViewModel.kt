package com.brilaro.student.viewmodel

import androidx.datastore.preferences.protobuf.a1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.j1_2
import androidx.lifecycle.viewModelScope
import app.classroom.ClassInfoUi
import app.classroom.ExtrasLiveData
import app.participants.ClassParticipantsCountContinuation
import app.participants.InstructorsFactory
import app.participants.ParticipantsDependencies
import app.participants.TotalParticipantsCountContinuation
import app.participants.TotalParticipantsFactory
import tables.repository.TableCache
import tables.usecases.CurrentUserTableUseCase
import session.connect.CurrentMeetingRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.log.Logger2

/**
 * Builds a single ClassInfoUi stream from the table cache, the current user's table and the
 * participant counts, and publishes each new value through classInfo.
 */
class ClassInfoViewModel(
    private val tablesRepository: TableCache,
    private val classRepository: CurrentUserTableUseCase,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val classDetailRepository: ParticipantsDependencies,
) : ViewModel() {
    private val mutableClassInfo = ExtrasLiveData<ClassInfoUi>()
    val classInfo: LiveData<ClassInfoUi> = mutableClassInfo

    init {
        viewModelScope.launch {
            val numClasses = a1_2.k(
                a1_2.t({ it.size }, tablesRepository.eventsView)
            )
            // A null current table maps to an empty name, so currentClass is never null in the UI.
            val studentClassFlow = a1_2.k(
                a1_2.t({ it?.vtgName ?: "" }, classRepository.listen())
            )

            val totalParticipants = classDetailRepository.run {
                val studentsInRoom = studentsInRoomProvider.get()
                // Instructors are counted from the session and the co-instructors before adding the students
                val instructorCountFlow = a1_2.t(
                    ClassParticipantsCountContinuation(2, null),
                    combine(
                        sessionDataSource.get(),
                        coInstructorsProvider.get(),
                        InstructorsFactory.INSTANCE
                    )
                )
                // The total is recomputed from the students in the room and the instructor count,
                // and emits again whenever either source changes.
                a1_2.k(
                    a1_2.t(
                        TotalParticipantsCountContinuation(2, null),
                        combine(
                            studentsInRoom,
                            instructorCountFlow,
                            TotalParticipantsFactory.INSTANCE
                        )
                    )
                )
            }

            // A ClassInfoUi is produced only after all three flows have emitted at least once;
            // until then classInfo holds no value.
            val status = a1_2.f(numClasses, studentClassFlow, totalParticipants) { numClasses, studentClass, participants ->
                    Logger2.d { "Total: $participants" }
                    // The status is read from currentMeetingRepository on every emission rather
                    // than being observed, so it refreshes only when one of the three counts
                    // changes.
                    ClassInfoUi(
                        status = j1_2.c(currentMeetingRepository.className()),
                        numberOfClasses = numClasses,
                        currentClass = studentClass,
                        totalParticipants = participants
                    )
                }
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
            status
                .collect { mutableClassInfo.value = it }
        }
    }
}
