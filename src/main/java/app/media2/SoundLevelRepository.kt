package app.media2

import app.log.Logger2
import app.media3.FloatProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SoundLevelRepository {
    private val _levels = MutableStateFlow<Map<String, Float>>(emptyMap())
    private val mutex = Mutex()


    val analyzers = ConcurrentHashMap<String, FloatProvider>()
    private val _soundListenersUpdate = MutableStateFlow<List<String>>(emptyList())

   /**
    * Builds a fresh snapshot on each call, so an analyzer removed from the map drops out of the
    * levels at the next calculation.
    */
   suspend fun calc()
    {
       val result = LinkedHashMap<String, Float>()
       for ((id, analyzer) in analyzers) {
           // a failing analyzer is logged and left out of the result
           runCatching {
               result[id] = analyzer.level().toFloat()
           }.exceptionOrNull()?.also { Logger2.e(it) }
       }

        // Writes the whole map at once; readers see either the old or the new snapshot, never a
        // partial one.
        mutex.withLock {
            _levels.update { result }
        }
    }

    /**
     * A user without a measured level, including one whose analyzer failed, reads as 0f.
     */
    suspend fun userValue(userId:String):Float{
        mutex.withLock {
            return _levels.value.getOrDefault(userId, 0f)
        }

    }

    /** Measures [userId]'s level from [source] at each [calc] from now on, replacing an earlier source. */
    fun putSource(userId: String, source: FloatProvider) {
        analyzers[userId] = source
    }

    /** Stops measuring [userId]; its level drops out at the next [calc]. */
    fun removeSource(userId: String) {
        analyzers.remove(userId)
    }

}
