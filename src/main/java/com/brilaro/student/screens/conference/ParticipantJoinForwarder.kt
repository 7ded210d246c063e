/*
 * Launches EnableParticipantVideoJob for each participant it receives, in the fragment's class
 * room view model scope, one coroutine per call.
 */
package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import members.Participant

class ParticipantJoinForwarder(
    private val fragment: ConferenceFragment
) : Function1<Participant, Unit> {
  override fun invoke(it: Participant) {
    with(fragment) {
      classRoomViewModel.viewModelScope.launch { app.classroom.EnableParticipantVideoJob(classRoomViewModel, it).run() }
    }
  }
}
