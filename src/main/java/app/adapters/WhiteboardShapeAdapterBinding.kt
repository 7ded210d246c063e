/*
 * Binds WhiteboardShape to WhiteboardShapeAdapter for the DaemonSpec contract. getDaemonClass
 * names the class, and getInstance constructs a new adapter on each call.
 */
package app.adapters

import app.norvetia.DaemonSpec
import app.whiteboard.WhiteboardShape
import com.brilaro.features.whiteboard.adapters.WhiteboardShapeAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class WhiteboardShapeAdapterBinding : DaemonSpec {
    override fun getDaemonClass(): Class<*> =
        WhiteboardShape::class.java


    override fun getInstance(): Any =
        WhiteboardShapeAdapter()
}
