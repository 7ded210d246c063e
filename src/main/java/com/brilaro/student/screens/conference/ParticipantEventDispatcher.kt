/*
 * Runs DisableParticipantVideoJob for the given participant in the class room view model's scope,
 * with a new coroutine for each call.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import members.Participant

class ParticipantEventDispatcher(
    private val fragment: ConferenceFragment
) : Function1<Participant, Unit> {
  override fun invoke(p1: Participant) {
    with(fragment) {
      classRoomViewModel.viewModelScope.launch { app.classroom.DisableParticipantVideoJob(classRoomViewModel, p1).run() }
    }
  }
}
