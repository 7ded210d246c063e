package app.podium.dalbeto

import com.brilaro.features.podium.parsers.DalbeToOrderAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.norvetia.DaemonSpec

/**
 * Registers DalbeToOrderAdapter as the parser for DalbeToOrder through the
 * annotation-driven daemon binding.
 */
@AssistedDaemon(clz = DaemonSpec::class)
class DalbeToOrderAdapterFactory : DaemonSpec {

    override fun getDaemonClass(): Class<DalbeToOrder> = DalbeToOrder::class.java

    override fun getInstance() = DalbeToOrderAdapter()
}
