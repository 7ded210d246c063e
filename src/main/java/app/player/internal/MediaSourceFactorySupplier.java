/*
 * Supplies a new default media source factory for the stored context on each get(). Each factory
 * is paired with its own freshly made extractor factory, so no factory is shared between calls.
 */
package app.player.internal;

import android.content.Context;

import extraction.ExtractorFactory;
import com.google.common.base.Supplier;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class MediaSourceFactorySupplier implements Supplier {
    public final Context context;

    public MediaSourceFactorySupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        ExtractorFactory extractorFactory = new ExtractorFactory();
        Context context = this.context;
        return new DefaultMediaSourceFactory(context, extractorFactory);
    }
}
