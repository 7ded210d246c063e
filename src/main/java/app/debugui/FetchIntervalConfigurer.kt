/*
 * Remote Config settings hook that sets the minimum interval between fetches to 3600 seconds.
 */
package app.debugui

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteSettings

object FetchIntervalConfigurer : kotlin.jvm.functions.Function1<RemoteSettings.Builder, Unit> {
    override fun invoke(builder: RemoteSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L) // hour
    }
}
