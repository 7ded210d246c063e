/*
 * Registers a DaemonSpec that maps the ObjectAsStringEntity class to an
 * ObjectAsStringEntityAdapter, creating a new adapter on each getInstance call.
 */
package app.serialization

import app.norvetia.DaemonSpec
import mediasession.ObjectAsStringEntity
import com.brilaro.media.serializers.ObjectAsStringEntityAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(
        clz = DaemonSpec::class
)
class ObjectAdapterModule : DaemonSpec {

    override fun getDaemonClass(): Class<*> = ObjectAsStringEntity::class.java

    override fun getInstance(): Any = ObjectAsStringEntityAdapter()

}
