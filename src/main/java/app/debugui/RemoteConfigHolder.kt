/*
 * Gives lazy access to the Firebase Remote Config instance, which is fetched once on first read.
 */
package app.debugui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

object RemoteConfigHolder {
    @JvmField
    val remoteConfig : Lazy<RemoteConfig> = lazy {
        RemoteConfig.getInstance()
    }
}
