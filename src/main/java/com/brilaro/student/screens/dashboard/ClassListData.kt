/*
 * Three cases the dashboard list can show: loaded classes with a guest flag, one playback card, or
 * nothing yet.
 */
package com.brilaro.student.screens.dashboard

import api.rsp.ClassListEntry

sealed interface ClassListData {

  data class Data(val classes: List<ClassListEntry>, val isGuest: Boolean) : ClassListData

  data class Playback(
    val roomName: String,
    val ownerPicture: String?,
    val ownerName: String,
    val ownerEmail: String
  ) : ClassListData

  object EmptyState : ClassListData
}
