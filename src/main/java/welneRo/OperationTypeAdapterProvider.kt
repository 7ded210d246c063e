/*
 * Registers a daemon spec that pairs PollType with OperationTypeAdapter; each getInstance call
 * builds a new adapter rather than reusing one.
 */
package welneRo

import app.norvetia.DaemonSpec
import app.poll2.PollType
import com.brilaro.features.poll.di.OperationTypeAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class OperationTypeAdapterProvider: DaemonSpec {
	override fun getDaemonClass(): Class<*> {
		return PollType::class.java
	}

	override fun getInstance(): Any {
		return OperationTypeAdapter()
	}
}
