/*
 * Pairs the HistoryEditObject class with a HistoryEditObjectAdapter through the DaemonSpec
 * contract. getDaemonClass names the type, and getInstance builds a new adapter on each call.
 */
package app.adapters

import app.norvetia.DaemonSpec
import app.whiteboard.HistoryEditObject
import com.brilaro.features.whiteboard.adapters.HistoryEditObjectAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class HistoryEditObjectAdapterBinding : DaemonSpec {
    override fun getDaemonClass(): Class<*> =
        HistoryEditObject::class.java

    override fun getInstance(): Any =
        HistoryEditObjectAdapter()
}
