/*
 * Writes each collected connection state into a MutableLiveData; setting value requires the main
 * thread.
 */
package com.brilaro.student.screens.dashboard

import androidx.lifecycle.MutableLiveData
import app.playback2.Connection
import kotlinx.coroutines.flow.FlowCollector

class LiveDataSetter(private val target: MutableLiveData<Connection>) :
  FlowCollector<Connection> {
  override suspend fun emit(value: Connection) {
    target.value = value
  }
}
