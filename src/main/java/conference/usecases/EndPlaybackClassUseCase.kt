/*
 * Ends a playback class by pushing a KickFromClass message built from the notifier, then leaving
 * the class.
 */
package conference.usecases

import app.playback.EndClassJsonBuilder
import app.playback.SocketNotifier
import json.buildJsonObject

class EndPlaybackClassUseCase(
    private val leaveClassUseCase: LeaveClassUseCase,
    private val playbackRepository: SocketNotifier,
) {
    suspend fun end() {
        val jsonObject = buildJsonObject(EndClassJsonBuilder(playbackRepository))
        playbackRepository.push("KickFromClass", jsonObject)
        // Leaving comes after the push, so the message goes out first.
        leaveClassUseCase.leave()
    }
}
