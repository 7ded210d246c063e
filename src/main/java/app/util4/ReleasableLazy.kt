package app.util4

import kotlin.reflect.KProperty

/**
 * Lazy delegate that adds itself to the owner's registry on first access.
 * [release] passes the value to [onRelease] and clears it.
 */
class ReleasableLazy<T>(private val initializer: () -> T) : Releasable {

    var onRelease: (T.() -> Unit)? = null

    private var value: T? = null

    /**
     * onRelease runs only when a value exists, and the value is cleared even without a handler.
     */
    override fun release() {
        value?.let { v ->
            onRelease?.let { action ->
                v.action()
            }
        }
        value = null
    }

    /**
     * After a release, the next access creates a new value and adds this delegate to the registry
     * again.
     */
    operator fun getValue(thisRef: RegistryHolder, property: KProperty<*>): T {
        return value ?: run {
            val v = initializer()
            thisRef.registry.releasables.add(this)
            value = v ?: throw NullPointerException("Initializer returned null")
            v
        }
    }
}
