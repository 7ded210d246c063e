/*
 * Builds the class-info dialog's state by combining three flows (the table count, the current
 * user's table name and the total participant count) into one ClassInfoUi published through
 * classInfo. The participant total takes two combines: instructor ids come from the session source
 * and the co-instructors, and that result is then joined with the students in the room. Collection
 * starts in init and runs in viewModelScope until the view model is cleared.
 */
package com.brilaro.student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.ClassInfoUi
import app.classroom.ExtrasLiveData
import app.participants.CoInstructorsFlowProvider
import app.participants.StudentsInRoomFlowProvider
import app.participants2.InstructorParticipantUseCase
import app.participants.classParticipantIds
import app.participants.InstructorsFactory
import app.participants.ParticipantsDependencies
import app.participants.totalParticipantCount
import app.participants.TotalParticipantsFactory
import tables.repository.TableCache
import tables.usecases.CurrentUserTableUseCase
import session.connect.CurrentMeetingRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log.Logger2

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
            // Only the number of entries matters here, so distinctUntilChanged keeps a table
            // update that leaves the count unchanged, say 4 to 4, from rebuilding the UI.
            val numClasses = tablesRepository.eventsView.map { it.size }.distinctUntilChanged()
            // When the listener yields no table, the fallback name is used so the combine below
            // still gets a value.
            val studentClassFlow = classRepository.listen().map { it?.vtgName ?: "" }.distinctUntilChanged()

            val totalParticipants = classDetailRepository.run {
                val studentsInRoom = studentsInRoomProvider.get()
                // Instructors are counted from the session and the co-instructors before adding the students
                val instructorCountFlow = combine(
                        sessionDataSource.get(),
                        coInstructorsProvider.get(),
                        InstructorsFactory.FACTORY
                    ).map(::classParticipantIds)
                        combine(
                            studentsInRoom,
                            instructorCountFlow,
                            TotalParticipantsFactory.FACTORY
                        ).map(::totalParticipantCount).distinctUntilChanged()
            }

            // combine waits until each of the three flows has emitted once, then rebuilds on any
            // change; a new session name alone triggers nothing, since className() is only read
            // here.
            val status = combine(numClasses, studentClassFlow, totalParticipants) { numClasses, studentClass, participants ->
                    Logger2.d { "Total: $participants" }
                    ClassInfoUi(
                        className = currentMeetingRepository.className(),
                        tables = numClasses,
                        tableName = studentClass,
                        participants = participants
                    )
                }
            // collect does not return while the flows stay live, so it must remain the last step
            // of this coroutine; values are set on viewModelScope's main dispatcher.
            status
                .collect { mutableClassInfo.value = it }
        }
    }
}

// The providers and the session are read under the names this view model calls them by.
private fun StudentsInRoomFlowProvider.get() = createStudentsInRoomFlow()
private fun CoInstructorsFlowProvider.get() = createCoInstructorsFlow()
private fun InstructorParticipantUseCase.get() = listen()
/** The class shown in the dialog is the session's room name. */
private fun CurrentMeetingRepository.className(): String = getSessionName()
