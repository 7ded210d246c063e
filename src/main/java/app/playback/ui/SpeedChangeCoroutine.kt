/*
 * Assigns the given speed to the view model's playbackSpeed value synchronously, without
 * suspending.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel

class SpeedChangeCoroutine(private val model: PlaybackViewModel, private val speed: Float) {
    fun run() {
        model.playbackSpeed.value = speed
    }
}
