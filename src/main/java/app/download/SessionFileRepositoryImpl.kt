/*
 * Stores downloads in a sessionFiles folder under the app's files directory and names each file by
 * the decimal hashCode of its key. As a result, fileFor, isCached and downloadFile resolve to the
 * same file when given the same string. downloadFile streams an authenticated HTTP response into a
 * temporary .part file, then moves it onto the final name. fileExists checks its argument as a
 * path of its own, not inside the folder.
 */
package app.download

import android.content.Context
import app.log.Logger2
import auth.AuthorizationHeadersRepository
import com.shazzle.codegen.daggermodules.AssistedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

@AssistedRepository(clz = SessionFileRepository::class)
class SessionFileRepositoryImpl(
    context: Context,
    private val authorizationHeadersRepository: AuthorizationHeadersRepository,
) : SessionFileRepository {

    private val sessionDir = File(context.filesDir, "sessionFiles")

    override fun fileFor(name: String): File {
        // Creates the folder on demand so the returned File can be written; a negative hashCode
        // gives a name such as -12345.
        sessionDir.mkdirs()
        return File(sessionDir, name.hashCode().toString())
    }

    override fun fileExists(name: String): Boolean {
        return File(name).exists()
    }

    override fun isCached(name: String): Boolean {
        // Uses the same naming as fileFor but does not create the folder, so a missing folder
        // simply reports false.
        return File(sessionDir, name.hashCode().toString()).exists()
    }

    /**
     * Downloads [url] into the session files directory, following redirects and sending the
     * authorization headers, and returns the resulting file.
     */
    override suspend fun downloadFile(url: String): File? = withContext(Dispatchers.IO) {

        sessionDir.mkdirs()
        val localFile = File(sessionDir, url.hashCode().toString())

        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = true
            // Every header from the repository is attached before the connection is opened; only
            // the keys are logged.
            for ((key, value) in authorizationHeadersRepository.getHeaders()) {
                setRequestProperty(key, value)
                Logger2.d(message = "pdf header $key")
            }
        }

        // Created in the same folder as the target, so the move stays within one file system.
        val tempFile = File.createTempFile("download", ".part", sessionDir)
        return@withContext try {
            // Reading inputStream opens the connection, and an HTTP error status makes it throw
            // into the catch.
            connection.inputStream.buffered().use { input ->
                Files.copy(input, tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
            // REPLACE_EXISTING overwrites an earlier download of the same URL.
            Files.move(tempFile.toPath(), Paths.get(localFile.absolutePath), StandardCopyOption.REPLACE_EXISTING)
            localFile
        } catch (e: Exception) {
            // The partial file is removed before rethrowing, so a failed download leaves no .part
            // file behind.
            tempFile.delete()
            Logger2.e(message = e.stackTraceToString())
            throw e
        } finally {
            // Runs after both success and failure.
            connection.disconnect()
        }
    }

}
