/*
 * Registers an adapter for class room data notifications: getDaemonClass names the notification
 * type, and getInstance returns a new adapter on each call.
 */
package classroom.data

import app.norvetia.DaemonSpec
import com.brilaro.network.events.entities.ClassRoomDataNotificationAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

/**
 * Provides the adapter used for [ClassRoomDataNotification].
 */
@AssistedDaemon(clz = DaemonSpec::class)
class ClassRoomDataNotificationFactory() : DaemonSpec {
    override fun getDaemonClass(): Class<*> {
        return ClassRoomDataNotification::class.java
    }

    override fun getInstance(): Any {
        return ClassRoomDataNotificationAdapter()
    }
}
