/*
 * Passes both strings unchanged and in the same order to the receiver's accept method.
 */
package app.playback.ui

import app.ui.animation.StringPairSink

class StringPairForwarder(private val receiver: StringPairSink) : (String, String) -> Unit {
	override fun invoke(p1: String, p2: String) {
		this.receiver.accept(p1, p2)
	}
}
