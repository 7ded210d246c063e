/*
 * Gives the holder's player a YoutubePlayPauseAction(true) through whenPlayerReady.
 */
package app.playback.ui

import app.conference.ui.YoutubePlayPauseAction

class ReadyStateAction(val moduleHolder : YoutubeModuleHolder) : () -> Unit {
    override fun invoke() {
      moduleHolder.player.whenPlayerReady(YoutubePlayPauseAction(true))
    }
}
