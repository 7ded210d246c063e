/*
 * Declares a DaemonSpec that reports SeatingStrategy as its daemon class and returns a new
 * VtgStrategyAdapter from every getInstance call.
 */
package session.assisted

import api.rsp.SeatingStrategy
import app.norvetia.DaemonSpec
import com.brilaro.feature.session.adapters.VtgStrategyAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class VtgStrategyAdapterProvider : DaemonSpec {
    override fun getDaemonClass(): Class<*> = SeatingStrategy::class.java
    override fun getInstance(): Any = VtgStrategyAdapter()
}
