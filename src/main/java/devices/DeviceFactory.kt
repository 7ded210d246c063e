package devices

import android.content.Context
import android.provider.Settings

/**
 * Describes this device to the school's server.
 */
class DeviceFactory(private val context: Context) {
    /** The Android ID, stable for this app on this device. */
    val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
