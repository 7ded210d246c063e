/*
 * Navigation arguments for the tables screen. fromBundle sets the bundle's class loader, then
 * reads leaveMeetingOnExit and defaults it to false when the key is absent.
 */
package tables

import android.os.Bundle
import androidx.navigation.NavArgs

data class TablesFragmentArgs(val leaveMeetingOnExit: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TablesFragmentArgs {
            bundle.classLoader = TablesFragmentArgs::class.java.classLoader
            return TablesFragmentArgs(
                if (bundle.containsKey("leaveMeetingOnExit")) {
                    bundle.getBoolean("leaveMeetingOnExit")
                } else false
            )
        }
    }
}
