/*
 * Contract for fetching remote files locally and looking up stored ones by name.
 */
package app.download

import java.io.File

interface SessionFileRepository {
    suspend fun downloadFile(url: String): File?
    fun fileExists(name: String): Boolean
    fun fileFor(name: String): File
    fun isCached(name: String): Boolean
}
