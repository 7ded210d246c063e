package app.debugui

import app.remoteconfig.RemoteSettings

object FetchIntervalConfigurer : kotlin.jvm.functions.Function1<RemoteSettings.Builder, Unit> {
    override fun invoke(builder: RemoteSettings.Builder) {
        // Fetched values are reused for 3600 seconds before refetching.
        builder.minimumFetchIntervalSeconds = 3600L // hour
    }
}
