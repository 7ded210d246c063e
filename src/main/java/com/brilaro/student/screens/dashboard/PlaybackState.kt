/*
 * Wraps playback data as a distinct adapter item type.
 */
package com.brilaro.student.screens.dashboard

data class PlaybackState(val data: ClassListData.Playback) {
  override fun toString(): String = "Playback(data=$data)"
}
