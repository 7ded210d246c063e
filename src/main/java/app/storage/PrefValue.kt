package app.storage

import kotlinx.coroutines.flow.Flow

/**
 * Read and write access to one stored value, observable as a Flow.
 */
interface PrefValue<T> {
    fun isAvailable(): Boolean
    fun get(): T
    fun set(value: T)
    suspend fun reset()
    suspend fun setAndCommit(newValue: T)
    fun observe(): Flow<T>
}

/** The stored value and each later change, as a flow (the callers' name for [PrefValue.observe]). */
fun <T> PrefValue<T>.asFlow(): Flow<T> = observe()
