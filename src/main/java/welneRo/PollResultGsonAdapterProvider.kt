/*
 * Registers a daemon spec that pairs the nested PollResultsEvent.PollResultEntry class with
 * PollResultGsonAdapter, returning a new adapter from each getInstance call.
 */
package welneRo

import app.norvetia.DaemonSpec
import app.poll2.PollResultsEvent
import com.brilaro.features.poll.di.PollResultGsonAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class PollResultGsonAdapterProvider: DaemonSpec {
	override fun getDaemonClass(): Class<*> {
		return PollResultsEvent.PollResultEntry::class.java
	}

	override fun getInstance(): Any {
		return PollResultGsonAdapter()
	}

}
