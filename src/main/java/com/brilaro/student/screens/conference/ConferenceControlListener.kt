package com.brilaro.student.screens.conference

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.poll2.PollAnswer
import ui.ControlListener

class ConferenceControlListener(private val fragment: ConferenceFragment) : ControlListener() {
  /**
   * Each PDF page change launches its own job.
   */
  override fun onPollPageChanged(page: Int) {
    with(fragment) {
      classRoomViewModel.viewModelScope.launch { app.classroom.ChangePdfPageJob(classRoomViewModel, page).run() }
    }
  }
  override fun onPollAnswer(pollAnswer: PollAnswer) {
    with(fragment) {
      // Poll answers run on the default dispatcher.
      classRoomViewModel.viewModelScope.launch(Dispatchers.Default) {
        app.classroom.AnswerPollJob(classRoomViewModel, pollAnswer).run()
      }
    }
  }
}
