/*
 * Reads the platform SDK level by reflection once, giving null if the lookup fails, the value is
 * not an Int, or it is not positive.
 */
package app.platform

import compat.PlatformBase

class BuildCompat : PlatformBase() {

    internal object SdkVersion {

        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        }.getOrNull()
            ?.takeIf { it > 0 }
    }
}
