/*
 * Runs after anonymous sign-in and streams the log file to Firebase Storage under the user id, the
 * label and the current millis. Errors thrown while setting up, such as FileInputStream failing to
 * open the log file, are caught and shown as an "Upload failed" toast. Failures of the running
 * upload go to UploadFailureHandler, and success continues to DownloadUrlAction.
 */
package app.debugui

import android.widget.Toast
import com.google.firebase.auth.AuthResult
import java.io.FileInputStream

class LogUploadAction(private val label: String, val host: DebugMenu)

    : kotlin.jvm.functions.Function1<AuthResult, Unit> {

    override fun invoke(user: AuthResult) {
        kotlin.runCatching {
            val storageReference = com.google.firebase.storage.FirebaseStorage.getInstance().reference
            // A null user gives a null uid, which the template below writes as the text "null".
            val userId = user.user?.uid
            val simpleDateFormat = "$userId/$label/${System.currentTimeMillis()}.txt"
            val storageReference2 = storageReference.child(simpleDateFormat)
            val inputStream = FileInputStream(host.getLogFile())
            val uploadTask = storageReference2.putStream(inputStream)
            uploadTask.addOnFailureListener(UploadFailureHandler(host))
            val downloadUrlAction = DownloadUrlAction(storageReference2, host)
            uploadTask.addOnSuccessListener(RequestSuccessListener(downloadUrlAction))
        }.exceptionOrNull()?.let {
            Toast.makeText(host.context, "Upload failed", Toast.LENGTH_SHORT).show()
        }

    }

}
