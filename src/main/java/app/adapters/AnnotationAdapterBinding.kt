package app.adapters

import app.norvetia.DaemonSpec
import app.whiteboard.WhiteboardAnnotation
import com.brilaro.features.whiteboard.adapters.AnnotationTypeAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class AnnotationAdapterBinding : DaemonSpec {
    /**
     * The adapter in instance is bound to WhiteboardAnnotation through this class.
     */
    override fun getDaemonClass(): Class<*> =
        WhiteboardAnnotation::class.java


    /**
     * A new adapter instance is built on every call of this function.
     */
    override fun getInstance(): Any =
        AnnotationTypeAdapter()
}
