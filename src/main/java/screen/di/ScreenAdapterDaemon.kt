/*
 * A daemon spec that pairs the SessionDataPresentationScreen class with an adapter instance. Each
 * getInstance call returns a new SessionDataPresentationScreenAdapter.
 */
package screen.di

import app.norvetia.DaemonSpec
import com.brilaro.features.screen.di.SessionDataPresentationScreenAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.presentation.SessionDataPresentationScreen as ScreenType

@AssistedDaemon(clz = DaemonSpec::class)
class ScreenAdapterDaemon : DaemonSpec {
    override fun getDaemonClass(): Class<*> {
        return ScreenType::class.java
    }

    override fun getInstance(): Any {
        return SessionDataPresentationScreenAdapter()
    }
}
