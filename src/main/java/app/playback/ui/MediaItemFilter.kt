/*
 * Matches only HistoryPlayback items, ignoring the list and position arguments.
 */
package app.playback.ui

import api.rsp.HistoryPlayback

object MediaItemFilter : (Any?, List<Any>, Int) -> Boolean {
	override fun invoke(any: Any?, list: List<Any>, i: Int): Boolean {
		return any is HistoryPlayback
	}
}
