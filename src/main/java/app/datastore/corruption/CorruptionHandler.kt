/*
 * Lets a DataStore corruption be answered by a lambda that builds the replacement data from the
 * exception.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.ReplacementHandler
import java.io.IOException

class CorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : ReplacementHandler<T> {
    @Throws(IOException::class)
    override fun handle(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
