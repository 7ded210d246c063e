/*
 * Sets the allocator of the given ImageDecoder to the value 1.
 */
package app.imaging2;

import android.graphics.ImageDecoder;

public final class DefaultAllocatorConfig {
    public static void configure(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
