/*
 * A lazy value that can be built, released and then built again; it registers with its owner, and
 * release passes the old value to onDispose.
 */
package me

import app.debugui.ControlsState

/**
 * A lazy value that can be released: release() hands a built value to onDispose and forgets it, so
 * the next read builds a new one. Made through LifecycleProvider.DisposableLazy, which registers it.
 */
class DisposableLazy<T> internal constructor(
    owner: ControlsState,
    private val initializer: () -> T,
) : Lazy<T> {
    /**
     * Set by the holder; it receives the released value.
     */
    var onDispose: ((T) -> Unit)? = null

    /**
     * Kept separate from current, so a built value of null counts as built and is not rebuilt.
     */
    private var built = false
    private var current: T? = null

    init {
        // Added at the front of the owner's listeners.
        owner.listeners.add(0, this)
    }

    override val value: T
        get() = synchronized(this) {
            // Synchronized, so two threads reading at once run the initializer only once.
            if (!built) {
                current = initializer()
                built = true
            }
            @Suppress("UNCHECKED_CAST")
            current as T
        }

    override fun isInitialized(): Boolean = synchronized(this) { built }

    fun release() {
        val old = synchronized(this) {
            // Releasing an unbuilt value does nothing, and onDispose is not called.
            if (!built) return
            built = false
            current.also { current = null }
        }
        // Runs outside the lock; a read from inside onDispose builds a new value.
        @Suppress("UNCHECKED_CAST")
        onDispose?.invoke(old as T)
    }
}

/** A DisposableLazy released with this provider's callbacks. */
@Suppress("FunctionName")
fun <T> LifecycleProvider.DisposableLazy(initializer: () -> T): DisposableLazy<T> =
    DisposableLazy(lifecycleCallbacks, initializer)
