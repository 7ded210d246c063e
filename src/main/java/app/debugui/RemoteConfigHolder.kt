package app.debugui

import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigProvider
import app.services.ServiceRegistry

object RemoteConfigHolder {
    @JvmField
    val remoteConfig : Lazy<RemoteConfig> = lazy {
        ServiceRegistry.getDefault().getComponent(RemoteConfigProvider::class.java).getDefaultConfig()
    }
}
