package permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The camera and microphone permissions of one screen (lobby, live class, playback room): tells
 * whether they are held and asks for them through the fragment's result launchers. [initialize]
 * registers the launchers, so it runs while the fragment is created, before it starts; the owner
 * unregisters them when the view goes (PermissionHelperReleaser).
 */
class PermissionHelper(private val context: Context, private val fragment: Fragment) {

    enum class PermissionState { Granted, Denied }

    /** Answers of a pending request, each called with (microphone granted, camera granted). */
    val pendingCallbacks: ArrayList<(Boolean, Boolean) -> Unit> = ArrayList()

    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    fun initialize() {
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionsResult()
        }
        multiplePermissionsLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult()
        }
        settingsLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPermissionsResult()
        }
    }

    /** The grants are read again rather than taken from the result; each pending answer runs once. */
    private fun onPermissionsResult() {
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        for (callback in callbacks) {
            callback(isGranted(Manifest.permission.RECORD_AUDIO), isGranted(Manifest.permission.CAMERA))
        }
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(permission: String): Boolean = isGranted(permission)

    fun checkPermission(permission: String): PermissionState =
        if (isGranted(permission)) PermissionState.Granted else PermissionState.Denied

    /** Calls [onResult] at once with whether [permission] is held. */
    fun observePermission(permission: String, onResult: (Boolean) -> Unit) {
        onResult(isGranted(permission))
    }

    /** Calls [onResult] with the microphone's state, asking for it first when it is not held. */
    fun requestMicrophonePermission(context: Context, onResult: (PermissionState) -> Unit) {
        request(context, Manifest.permission.RECORD_AUDIO) { microphone, _ -> onResult(stateOf(microphone)) }
    }

    /** Calls [onResult] with the camera's state, asking for it first when it is not held. */
    fun requestCameraPermission(context: Context, onResult: (PermissionState) -> Unit) {
        request(context, Manifest.permission.CAMERA) { _, camera -> onResult(stateOf(camera)) }
    }

    private fun request(context: Context, permission: String, onResult: (Boolean, Boolean) -> Unit) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onResult(isGranted(Manifest.permission.RECORD_AUDIO), isGranted(Manifest.permission.CAMERA))
            return
        }
        pendingCallbacks.add(onResult)
        multiplePermissionsLauncher.launch(arrayOf(permission))
    }

    private fun stateOf(granted: Boolean): PermissionState =
        if (granted) PermissionState.Granted else PermissionState.Denied
}
