/*
 * Sets the memory size policy of the given ImageDecoder to the value 0.
 */
package app.imaging2;

import android.graphics.ImageDecoder;

public final class LowMemoryPolicyConfig {
    public static void configure(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
