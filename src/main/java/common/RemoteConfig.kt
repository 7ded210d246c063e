/*
 * Builds the remote-config settings and applies them to the shared instance; the fetch listener
 * runs only when that async call completes.
 */
package common

import app.debugui.FetchIntervalConfigurer
import app.debugui.RemoteConfigFetchListener
import app.debugui.RemoteConfigHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Sets the remote config's fetch interval; once that is applied, [RemoteConfigFetchListener]
 * fetches the remote values and installs the in-app defaults.
 */
fun initRemoteConfig() {
    // FetchIntervalConfigurer is given the builder before build(), so whatever it sets ends up in
    // the settings.
    val settings = FirebaseRemoteConfigSettings.Builder().also { FetchIntervalConfigurer(it) }.build()
    RemoteConfigHolder.remoteConfig.value.setConfigSettingsAsync(settings)
        .addOnCompleteListener(RemoteConfigFetchListener() as OnCompleteListener<Void>)
}
