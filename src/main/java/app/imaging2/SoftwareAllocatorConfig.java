/*
 * Sets the allocator of the given ImageDecoder to the value 3.
 */
package app.imaging2;

import android.graphics.ImageDecoder;

public final class SoftwareAllocatorConfig {
    public static void configure(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }
}
