/*
 * Builds the visibility message with the public flag true, serialises it to JSON and sends it over
 * the settings socket as a PlaybackVisibilityUpdate.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackInfoViewModel
import json.JsonUtils

class PublicToggleCoroutine(private val model: PlaybackInfoViewModel) {
    suspend fun run() {
        val settingsRepository = model.settingsRepository
        JsonUtils.toJson(settingsRepository.publicToggleMessageBuilder(true)).also {
            settingsRepository.socketConnector.send("PlaybackVisibilityUpdate", it)
        }
    }
}
