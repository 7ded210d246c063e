/*
 * Signs in anonymously, then uploads logs under the stored label. Returns once the listeners are
 * registered.
 */
package app.debugui

import com.google.firebase.auth.FirebaseAuth

internal suspend fun DebugMenu.uploadLogs() {
    val label = prefs.readLabel()
    val firebaseAuth = FirebaseAuth.getInstance()
    firebaseAuth.signInAnonymously()
            .addOnSuccessListener(UploadSuccessListener(LogUploadAction(label, this)))
            .addOnFailureListener(UploadFailureListener(this))
}
