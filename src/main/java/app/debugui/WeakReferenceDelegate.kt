/*
 * Read-only delegate that returns the weakly held object, or null once it has been collected.
 * reference must be set before the first read.
 */
package app.debugui

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T> {
    lateinit var reference: WeakReference<T>
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return reference.get()
    }
}
