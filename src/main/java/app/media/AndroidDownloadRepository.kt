/*
 * Starts file downloads through the system DownloadManager and reacts when each one finishes. Both
 * public methods enqueue a request, then register a DownloadCompleteReceiver bound to the returned
 * id, and the receiver runs a callback once that id completes. download shows start and finish
 * toasts, while downloadAndShare sends the finished file out with an ACTION_SEND intent.
 */
package app.media

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.util3.registerReceiverCompat
import com.brilaro.students.R
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(DownloadRepository::class)
class AndroidDownloadRepository(val context: Context) : DownloadRepository {

    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun download(url: String, fileName: String) {
        Toast.makeText(
            context,
            R.string.download_started,
            Toast.LENGTH_SHORT
        ).show()

        val id = enqueueDownload(url, fileName)
        // The receiver holds this repository so it can unregister itself through the same context
        // once its download completes.
        val receiver = DownloadCompleteReceiver(
            downloadId = id,
            onComplete = {
                Toast.makeText(
                    context,
                    context.getString(R.string.download_completed, fileName),
                    Toast.LENGTH_SHORT
                ).show()
            },
            repository = this
        )

        // Each call registers its own receiver, so there is one per pending download.
        context.registerReceiverCompat(receiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
    }

    override fun downloadAndShare(url: String, fileName: String) {
        val id = enqueueDownload(url, fileName)

        val receiver = DownloadCompleteReceiver(
            downloadId = id,
            onComplete = {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    // Sends the URI and type that DownloadManager gives for this id, readable by
                    // the receiving app. NEW_TASK is required because context may not be an activity.
                    type = downloadManager.getMimeTypeForDownloadedFile(id)
                    putExtra(Intent.EXTRA_STREAM, downloadManager.getUriForDownloadedFile(id))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                context.startActivity(shareIntent)
            },
            repository = this
        )

        context.registerReceiverCompat(receiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
    }

    /**
     * Returns the id DownloadManager assigns; completion broadcasts carry it in EXTRA_DOWNLOAD_ID.
     */
    fun enqueueDownload(url: String, fileName: String): Long {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            // Saves into the shared Downloads folder under fileName, and the notification stays
            // visible after completion.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The extension is taken from fileName, not the URL: report.pdf gives pdf and the MIME
            // type application/pdf, while an unknown extension gives null.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            setMimeType(mime)
        }
        return downloadManager.enqueue(request)
    }
}
