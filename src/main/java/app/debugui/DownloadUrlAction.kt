/*
 * Ignores the upload snapshot. It asks the stored reference for its download URL and hands a
 * successful result to ShareLogsAction through ConfigSuccessListener.
 */
package app.debugui

import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

class DownloadUrlAction(private val storageRef: StorageReference, val host: DebugMenu): kotlin.jvm.functions.Function1<UploadTask.TaskSnapshot, Unit> {

    override fun invoke(task: UploadTask.TaskSnapshot) {
        storageRef.downloadUrl.addOnSuccessListener(ConfigSuccessListener(ShareLogsAction(host)))
    }

}
