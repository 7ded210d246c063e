/*
 * Row data: a module and whether it is current, which shows the stop button.
 */
package app.material.modules

import playback.PlaybackModule2

data class UiModuleListEntry(val module: PlaybackModule2, val current: Boolean)
