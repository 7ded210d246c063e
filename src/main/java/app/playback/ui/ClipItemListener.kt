/*
 * Callback interface that receives a playback video state through accept.
 */
package app.playback.ui

import playback.PlaybackVideoState

interface ClipItemListener {

    fun accept(state: PlaybackVideoState)

}
