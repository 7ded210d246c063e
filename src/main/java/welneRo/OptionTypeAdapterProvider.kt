/*
 * Registers a daemon spec that pairs PollOption with OptionTypeAdapter; every getInstance call
 * returns a newly built adapter.
 */
package welneRo

import app.norvetia.DaemonSpec
import app.poll2.Poll.PollOption
import com.brilaro.features.poll.di.OptionTypeAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class OptionTypeAdapterProvider:DaemonSpec {
	override fun getDaemonClass(): Class<*> {
		return PollOption::class.java
	}

	override fun getInstance(): Any {
		return OptionTypeAdapter()
	}

}
