/*
 * Answers permission questions from the given Context: camera and microphone by comparing the
 * runtime check with PERMISSION_GRANTED, overlay drawing through system settings.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(
    clz = PermissionsRepository::class
)
class AndroidPermissionsRepository(
    private val context: Context
) : PermissionsRepository {
    override fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    override fun hasMicrophonePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Overlay access is a special setting the user grants, not a runtime permission, so it is read
     * from Settings rather than checkSelfPermission.
     */
    override fun canDrawOverlays(): Boolean =
        Settings.canDrawOverlays(context)
}
