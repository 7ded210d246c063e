/*
 * Requests and tracks camera and microphone permissions for one fragment. A single-permission
 * request queues its callback in pending and launches permissionLauncher. The launcher's result
 * pops the oldest callback and then tells every observer. The multi-permission and settings
 * launchers only tell observers. initialize must run before any launcher is used: request and
 * openSettings call it themselves, but the named launcher getters do not.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Camera and microphone permissions for one screen: reads them, asks for them through result
 * launchers on the activity's registry (registered by [initialize], unregistered by the screen when
 * its view goes), and after a denial sends the user to the app's system settings.
 */
class PermissionHelper(private val context: Context, private val fragment: Fragment) {

    enum class PermissionState { Granted, Denied }

    /**
     * The identity hash keeps apart the registry keys of two helpers on the same activity.
     */
    private val key = "permission-helper-" + System.identityHashCode(this)

    /** The callbacks of the request in flight; each request's answer goes to the callbacks given with it. */
    private val pending = ArrayDeque<Pair<String, (PermissionState) -> Unit>>()

    /** Receivers of every later answer (see [observe]). */
    private val observers = mutableListOf<(PermissionState) -> Unit>()

    /**
     * Reading these before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    // The lobby's names for the launchers: camera and microphone share the one-permission launcher.
    val cameraPermissionLauncher: ActivityResultLauncher<String> get() = permissionLauncher
    val audioPermissionLauncher: ActivityResultLauncher<String> get() = permissionLauncher
    val permissionsLauncher: ActivityResultLauncher<Array<String>> get() = multiplePermissionsLauncher

    /** Registers the launchers; a second call does nothing. */
    fun initialize() {
        // All three launchers are assigned together, so checking the first one is enough.
        if (::permissionLauncher.isInitialized) return
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val registry = fragment.requireActivity().activityResultRegistry
        // Results are matched to callbacks first in, first out. A result with nothing pending,
        // such as one launched straight through cameraPermissionLauncher, is dropped and observers
        // are not told.
        permissionLauncher = registry.register("$key-one", ActivityResultContracts.RequestPermission()) { granted ->
            val (_, callback) = pending.removeFirstOrNull() ?: return@register
            deliver(if (granted) PermissionState.Granted else PermissionState.Denied, callback)
        }
        // Granted only when every requested permission was granted; all over an empty map is true,
        // so an empty result counts as Granted.
        multiplePermissionsLauncher = registry.register("$key-many", ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val state = if (results.values.all { it }) PermissionState.Granted else PermissionState.Denied
            // Iterating over a copy lets an observer remove itself, or add another, during
            // delivery without a ConcurrentModificationException.
            observers.toList().forEach { it(state) }
        }
        // Only the camera is checked here, so a microphone allowed in settings on its own still
        // reports Denied.
        settingsLauncher = registry.register("$key-settings", ActivityResultContracts.StartActivityForResult()) {
            // Back from the settings page: the camera and microphone may have been allowed there.
            val state = checkPermission(Manifest.permission.CAMERA)
            observers.toList().forEach { it(state) }
        }
    }

    /** Answers the class screen's dispatcher hands out, each called with (microphone granted, camera granted). */
    val pendingCallbacks: ArrayList<(Boolean, Boolean) -> Unit> = ArrayList()

    fun isGranted(permission: String): Boolean = hasPermission(permission)

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun checkPermission(permission: String): PermissionState =
        if (hasPermission(permission)) PermissionState.Granted else PermissionState.Denied

    /** Calls [onResult] with whether [permission] is held now. */
    fun observePermission(permission: String, onResult: (Boolean) -> Unit) = onResult(hasPermission(permission))

    /** Answers at once when [permission] is held, else asks the user and answers with the result. */
    fun request(permission: String, onResult: (PermissionState) -> Unit) {
        // The fast path answers only onResult; observers are not told.
        if (hasPermission(permission)) {
            onResult(PermissionState.Granted)
            return
        }
        initialize()
        // Queued before launching, so the entry is in place before the result can arrive.
        pending.addLast(permission to onResult)
        permissionLauncher.launch(permission)
    }

    fun requestCameraPermission(context: Context, onResult: (PermissionState) -> Unit) =
        request(Manifest.permission.CAMERA, onResult)

    fun requestMicrophonePermission(context: Context, onResult: (PermissionState) -> Unit) =
        request(Manifest.permission.RECORD_AUDIO, onResult)

    /** The microphone request, as the class and playback screens name it. */
    fun requestPermission(context: Context, onResult: (PermissionState) -> Unit) =
        requestMicrophonePermission(context, onResult)

    /**
     * This overload also asks for the microphone.
     */
    fun request(context: Context, onResult: (PermissionState) -> Unit) =
        requestMicrophonePermission(context, onResult)

    /**
     * [onResult] gets every later answer until [owner] is destroyed, and the camera's now: at once
     * when it is held, else after the user is asked (the screens accept an instructor's "turn the
     * camera on" request through here).
     */
    fun observe(owner: LifecycleOwner, onResult: (PermissionState) -> Unit) {
        // The observer stays until the owner reaches ON_DESTROY, at which point the lifecycle
        // observer removes itself too.
        observers.add(onResult)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(onResult)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        // When the camera is held, only this onResult hears Granted. Otherwise the request's own
        // callback is empty, and the answer reaches onResult and every other observer through
        // deliver.
        if (hasPermission(Manifest.permission.CAMERA)) onResult(PermissionState.Granted)
        else request(Manifest.permission.CAMERA) { }
    }

    /** Opens the app's page in the system settings, where denied permissions can be allowed. */
    fun openSettings() {
        initialize()
        // The URI takes the form package:<package name>, which this settings action needs to open
        // the app's own page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        settingsLauncher.launch(intent)
    }

    /**
     * The requester's callback runs before the observers.
     */
    private fun deliver(state: PermissionState, callback: (PermissionState) -> Unit) {
        callback(state)
        observers.toList().forEach { it(state) }
    }

    companion object {
        /** After a denial the permission can only be allowed in the system settings: go there. */
        @JvmStatic
        fun handleDenied(helper: PermissionHelper, context: Context) = helper.openSettings()
    }
}
