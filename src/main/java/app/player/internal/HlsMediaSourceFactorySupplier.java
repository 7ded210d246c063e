/*
 * Wraps an already built HLS media source factory as a supplier. Every get() returns that same
 * instance, typed as a general media source factory.
 */
package app.player.internal;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import com.google.common.base.Supplier;
import androidx.media3.exoplayer.source.MediaSource;

public final class HlsMediaSourceFactorySupplier implements Supplier {
    public final MediaSource.Factory factory;

    public HlsMediaSourceFactorySupplier(HlsMediaSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        return this.factory;
    }
}
