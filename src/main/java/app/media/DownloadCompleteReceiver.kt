/*
 * Broadcast receiver that waits for one download id, runs its callback when that download
 * completes, then unregisters itself.
 */
package app.media

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val onComplete: () -> Unit,
    private val repository: AndroidDownloadRepository
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent makes id null, which never matches downloadId.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id == downloadId) {
            onComplete()
            runCatching { repository.context.unregisterReceiver(this) }
        }
    }
}
