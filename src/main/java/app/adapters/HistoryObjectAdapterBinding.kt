/*
 * Binds HistoryObject to HistoryObjectAdapter under the DaemonSpec contract: getDaemonClass
 * reports the handled class, and getInstance returns a fresh adapter on each call.
 */
package app.adapters

import app.norvetia.DaemonSpec
import app.whiteboard.HistoryObject
import com.brilaro.features.whiteboard.adapters.HistoryObjectAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class HistoryObjectAdapterBinding : DaemonSpec {
    override fun getDaemonClass(): Class<*> =
        HistoryObject::class.java


    override fun getInstance(): Any =
        HistoryObjectAdapter()
}
